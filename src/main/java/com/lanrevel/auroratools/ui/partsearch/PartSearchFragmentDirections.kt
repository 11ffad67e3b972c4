/*
 * Exposes the part search screen's navigation actions by passing each one to the shared
 * MainAuroraNavigationDirections and returning the NavDirections it builds.
 */
package com.lanrevel.auroratools.ui.partsearch

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class PartSearchFragmentDirections private constructor() {
  companion object {
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
  }
}
