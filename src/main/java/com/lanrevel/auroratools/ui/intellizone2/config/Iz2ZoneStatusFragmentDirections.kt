/*
 * Exposes the app's global navigation actions to the troubleshooting flow and the barcode scanner
 * as calls scoped to this fragment, each passing its argument straight through; the private
 * constructor leaves only the companion calls usable.
 */
package com.lanrevel.auroratools.ui.intellizone2.config

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class Iz2ZoneStatusFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
