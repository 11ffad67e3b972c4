/*
 * Exposes two navigation actions for the troubleshooting form, each passing its argument unchanged
 * to the same-named action in MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class TroubleshootingFormFragmentDirections private constructor() {
  public companion object {
    public fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
