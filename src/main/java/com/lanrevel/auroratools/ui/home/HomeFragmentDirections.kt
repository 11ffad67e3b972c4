/*
 * Exposes two navigation actions for the home screen by delegating to the graph-wide
 * MainAuroraNavigationDirections, so callers build NavDirections without referring to the global
 * actions.
 */
package com.lanrevel.auroratools.ui.home

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class HomeFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
            MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
            MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
