/*
 * Gathers the navigation actions available from the charge assist screen. Two of them hand off to
 * the app-wide graph's shared actions, and one builds an action without arguments to the active
 * charge assist results destination.
 */
package com.lanrevel.auroratools.ui.chargeassist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * Never instantiated; callers use the companion functions.
 */
class ChargeAssistFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    fun actionChargeAssistDestToActiveChargeAssistResultsDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_charge_assist_dest_to_active_charge_assist_results_dest)
  }
}
