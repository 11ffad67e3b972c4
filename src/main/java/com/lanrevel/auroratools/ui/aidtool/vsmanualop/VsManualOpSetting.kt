package com.lanrevel.auroratools.ui.aidtool.vsmanualop

import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue

/**
 * currentValue defaults to originalValue and is a var, so edits leave originalValue intact.
 */
data class VsManualOpSetting (
    val title: String,
    val originalValue: String,
    val possibleValues: List<SpinnerKeyValue>,
    var currentValue: String = originalValue
)
