/*
 * Offers companion-only NavDirections factories for leaving the diagnostics screen. There are two
 * argument-free ActionOnlyNavDirections for its own actions, and the troubleshooting-flow and
 * barcode-scan actions are forwarded to MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.submenus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class DiagnosticsFragmentDirections private constructor() {
  companion object {
    fun actionDiagnosticsDestToFunctionalTroubleshootDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_diagnostics_dest_to_functional_troubleshoot_dest)

    /**
     * DiagnosticsFragment navigates to performance_diagnostics_dest directly, so its button does
     * not use this action id.
     */
    fun actionDiagnosticsDestToPerformanceTroubleshootDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_diagnostics_dest_to_performance_troubleshoot_dest)

    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
