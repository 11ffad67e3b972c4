/*
 * Gives this screen its troubleshooting-flow and barcode-scan navigation actions by forwarding
 * each argument to the app-wide MainAuroraNavigationDirections, so both are built the same way
 * everywhere.
 */
package com.lanrevel.auroratools.ui.faultlockouttroubleshooting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class FaultLockoutTroubleshootingFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
