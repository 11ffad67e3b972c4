/*
 * Provides this screen's navigation actions by forwarding both to the app-wide
 * MainAuroraNavigationDirections. The private constructor leaves only the companion functions
 * usable.
 */
package com.lanrevel.auroratools.ui.tstatwiring

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TStatWiringFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
