/*
 * Exposes the navigation actions reachable from the scanner fragment, each delegating to
 * MainAuroraNavigationDirections; the private constructor leaves only the companion functions
 * usable.
 */
package com.lanrevel.auroratools.ui.barcodescan

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections

class BarcodeScannerFragmentDirections private constructor() {
  companion object {
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
  }
}
