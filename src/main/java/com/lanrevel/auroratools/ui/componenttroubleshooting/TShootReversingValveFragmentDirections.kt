/*
 * Exposes the two app-wide navigation actions under this screen's name. Each function only
 * forwards its argument to the same-named function of MainAuroraNavigationDirections and returns
 * that NavDirections.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootReversingValveFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
    MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
    MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
