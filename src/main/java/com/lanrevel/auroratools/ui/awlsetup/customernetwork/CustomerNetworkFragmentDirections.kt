/*
 * Builds the navigation targets reachable from the customer network screen. The success action
 * carries no arguments, while the troubleshooting and barcode-scan actions delegate to
 * MainAuroraNavigationDirections with their argument unchanged.
 */
package com.lanrevel.auroratools.ui.awlsetup.customernetwork

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class CustomerNetworkFragmentDirections private constructor() {
  companion object {
    fun actionNavigateToAwlSetupSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigate_to_awl_setup_success)

    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
