/*
 * Supplies the NavDirections for the startup assist screen: three ActionOnlyNavDirections over
 * action ids from R, with no arguments. It also forwards the troubleshooting flow and barcode scan
 * global actions to MainAuroraNavigationDirections. Callers pass the result to
 * NavController.navigate.
 */
package com.lanrevel.auroratools.ui.submenus

import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class UnitStartupAssistFragmentDirections private constructor() {
  companion object {
    /**
     * No arguments are attached, so the target is found through the action id alone.
     */
    fun actionStartupAssistDestToUnitStartupChecklistDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startup_assist_dest_to_unit_startup_checklist_dest)

    fun actionStartupAssistDestToStartupChecklistHistoryDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startup_assist_dest_to_startup_checklist_history_dest)

    fun actionStartupAssistDestToCommissionUnitDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startup_assist_dest_to_commission_unit_dest)

    fun actionNavToTshootFlow(@IdRes tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(
      tshootScreenResId
    )

    /**
     * scanAction is passed through to the global barcode scan action unchanged.
     */
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
