/*
 * Forwards this fragment's navigation requests to the app-wide MainAuroraNavigationDirections. The
 * private constructor leaves the companion functions as the only way in.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootPSCFanMotorCheckFragmentDirections private constructor() {
  companion object {
    /**
     * The screen resource id is passed on unchanged, without any check here.
     */
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
