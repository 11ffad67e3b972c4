/*
 * Gives the literature search screen navigation actions by forwarding each call to the app-wide
 * graph's matching global action.
 */
package com.lanrevel.auroratools.ui.literaturesearch

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The constructor is private, so callers use only the companion's functions.
 */
class LiteratureSearchFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
            MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
            MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
