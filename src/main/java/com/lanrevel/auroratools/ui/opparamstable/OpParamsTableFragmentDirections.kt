/*
 * Exposes the navigation actions reachable from the table dialog, each forwarding its argument
 * unchanged to MainAuroraNavigationDirections, while the private constructor leaves only the
 * companion functions usable.
 */
package com.lanrevel.auroratools.ui.opparamstable

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class OpParamsTableFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
