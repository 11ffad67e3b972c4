/*
 * Gives the pump screen its own names for the two shared navigation actions. Both functions hand
 * their argument unchanged to MainAuroraNavigationDirections and return the NavDirections it
 * builds.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootVariableSpeedPumpFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
    MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
    MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
