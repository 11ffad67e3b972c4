/*
 * Builds this screen's navigation actions by forwarding each call to the shared top-level
 * directions, so the destinations are defined once; the private constructor leaves only companion
 * functions.
 */
package com.lanrevel.auroratools.ui.abcboardreplacement

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class AbcBoardReplacementFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        /**
         * The scan action is passed through unchanged as the destination's argument.
         */
        public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
                MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
