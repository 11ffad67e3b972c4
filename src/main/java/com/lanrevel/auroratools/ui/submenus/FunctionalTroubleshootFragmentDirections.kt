/*
 * Builds the NavDirections that the functional troubleshooting screen hands to a NavController.
 * Three functions wrap fixed action ids from R with no arguments. The troubleshooting-flow and
 * barcode-scan functions forward to MainAuroraNavigationDirections, so this screen reaches those
 * shared global actions with the same arguments.
 */
package com.lanrevel.auroratools.ui.submenus

import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor leaves the companion functions as the only way in, and nothing here
 * holds state.
 */
class FunctionalTroubleshootFragmentDirections private constructor() {
  companion object {
    fun actionFunctionalTroubleshootDestToFragmentFaultLockoutTroubleshootingDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_functional_troubleshoot_dest_to_fragment_fault_lockout_troubleshooting_dest)

    fun actionFunctionalTroubleshootDestToAuroraTroubleshootingMenuDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_functional_troubleshoot_dest_to_aurora_troubleshooting_menu_dest)

    fun actionFunctionalTroubleshootDestToComponentTroubleshootingSubmenuDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_functional_troubleshoot_dest_to_component_troubleshooting_submenu_dest)

    fun actionNavToTshootFlow(@IdRes tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(
      tshootScreenResId
    )

    /**
     * scanAction is forwarded unchanged to the shared barcode scan action.
     */
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
