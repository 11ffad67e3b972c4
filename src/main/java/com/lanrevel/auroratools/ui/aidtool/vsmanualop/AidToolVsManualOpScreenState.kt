/*
 * Loading carries no data, while the disabled and enabled states wrap the same data type,
 * distinguished only by subclass.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop

sealed class AidToolVsManualOpScreenState {
    object Loading: AidToolVsManualOpScreenState()

    data class ManualOpDisabled(
        val data: AidToolVsManualOpData
    ): AidToolVsManualOpScreenState()

    data class ManualOpEnabled(
        val data: AidToolVsManualOpData
    ): AidToolVsManualOpScreenState()
}
