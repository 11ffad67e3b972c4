/*
 * Supplies navigation actions for the dealer info overview screen by forwarding each call to the
 * matching global action in MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.dealerinfooverviewdialog

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor means nobody can create an instance, so callers use only the companion
 * functions.
 */
class DealerInfoOverviewFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(
      tshootScreenResId: Int
    ): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
