/*
 * Exposes the two navigation actions reachable from the antifreeze level screen by passing each
 * call to the matching global action in MainAuroraNavigationDirections; the private constructor
 * leaves only the companion functions usable.
 */
package com.lanrevel.auroratools.ui.antifreezelevel

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class AntifreezeLevelFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
