/*
 * Forwards the login screen's navigation actions to MainAuroraNavigationDirections. The private
 * constructor leaves the companion functions as the only way to build them.
 */
package com.lanrevel.auroratools.ui.login

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class LoginFragmentDirections private constructor() {
  companion object {
    public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    public fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
  }
}
