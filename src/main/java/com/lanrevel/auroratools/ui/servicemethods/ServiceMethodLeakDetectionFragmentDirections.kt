/*
 * Gives the leak-detection screen the same two navigation actions as its sibling screens. Each
 * companion function hands its argument straight to MainAuroraNavigationDirections, and the
 * private constructor leaves these functions as the only entry points.
 */
package com.lanrevel.auroratools.ui.servicemethods

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class ServiceMethodLeakDetectionFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
