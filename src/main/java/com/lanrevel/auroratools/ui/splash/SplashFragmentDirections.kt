/*
 * Offers the splash screen the same two forwarded actions, barcode scan and troubleshooting flow,
 * and has no action of its own. Each call returns the result of MainAuroraNavigationDirections
 * unchanged.
 */
package com.lanrevel.auroratools.ui.splash

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

public class SplashFragmentDirections private constructor() {
  public companion object {
    public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    public fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
  }
}
