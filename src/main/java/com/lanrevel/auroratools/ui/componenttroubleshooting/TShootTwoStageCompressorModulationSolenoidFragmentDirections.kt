/*
 * Gives this screen its own names for the two shared navigation actions. Both functions pass their
 * argument straight to MainAuroraNavigationDirections and return the NavDirections built there.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootTwoStageCompressorModulationSolenoidFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
    MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
    MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
