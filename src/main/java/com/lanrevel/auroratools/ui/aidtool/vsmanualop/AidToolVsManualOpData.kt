/*
 * Snapshot of the manual-operation screen: two flags plus five settings, each keeping its current
 * and original value.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop

data class AidToolVsManualOpData (
    val isEditing: Boolean,
    val manualOperationEnabled: Boolean,
    val mode: VsManualOpSetting,
    val compressorSpeed: VsManualOpSetting,
    val blowerSpeed: VsManualOpSetting,
    val pumpSpeed: VsManualOpSetting,
    val auxHeat: VsManualOpSetting
)
