/*
 * Provides this screen's navigation actions by forwarding to the global actions in
 * MainAuroraNavigationDirections. The private constructor leaves only the companion functions
 * usable.
 */
package com.lanrevel.auroratools.ui.wetbulbcalculator

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class WetBulbCalculatorFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
