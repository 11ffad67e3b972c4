/*
 * Supplies navigation actions for the debug testing screen, each one handing its arguments to the
 * same-named global action in MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.debugtesting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class DebugTestingFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(
      tshootScreenResId: Int
    ): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    /**
     * scanAction is passed on unchanged.
     */
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
