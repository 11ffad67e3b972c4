/*
 * Forwards this screen's navigation actions to the global navigation directions. The private
 * constructor leaves the companion functions as the only way to use them.
 */
package com.lanrevel.auroratools.ui.hehrtable

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class HeHrTableFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
            MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
            MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
