/*
 * Gives the TXV screen its own names for the two shared navigation actions. Each function forwards
 * its argument to MainAuroraNavigationDirections and returns the resulting NavDirections.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootTxvFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
    MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
    MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
