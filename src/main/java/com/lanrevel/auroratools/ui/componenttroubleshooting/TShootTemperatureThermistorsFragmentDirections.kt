/*
 * Forwards the two app-wide navigation actions under this screen's name. Each call passes its
 * argument unchanged to MainAuroraNavigationDirections and returns the NavDirections it builds.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootTemperatureThermistorsFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
    MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
    MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
