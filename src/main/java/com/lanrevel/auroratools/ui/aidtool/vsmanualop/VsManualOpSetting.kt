package com.lanrevel.auroratools.ui.aidtool.vsmanualop

import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue

/**
 * originalValue defaults to currentValue; currentValue is a var, so edits leave originalValue intact.
 */
data class VsManualOpSetting (
    val title: String,
    var currentValue: String,
    val originalValue: String = currentValue,
    val possibleValues: List<SpinnerKeyValue>
)
