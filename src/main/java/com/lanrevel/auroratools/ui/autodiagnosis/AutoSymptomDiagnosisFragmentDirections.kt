/*
 * Navigation directions for this screen, each delegating to the matching global action in
 * MainAuroraNavigationDirections; the private constructor leaves only the companion functions
 * usable.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class AutoSymptomDiagnosisFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
