package com.lanrevel.auroratools.ui.aidtool.vsmanualop.components

import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.ui.aidtool.vsmanualop.interfaces.VsManualOpComponent

// Register data display
data class VsManualOpDataDisplayComponent(
    override var title: String,                 // Config Screen entry title
    val register: RegGeneric,                   // Register
    var originalValue: String? = null,          // Origin register value
    var displayValue: String? = null            // Formatted value for display
): VsManualOpComponent
