/*
 * Gives this screen its navigation actions by forwarding to the graph-wide
 * MainAuroraNavigationDirections. The private constructor leaves the companion functions as the
 * only way to use the class.
 */
package com.lanrevel.auroratools.ui.techtipvideos

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TechTipVideosFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
