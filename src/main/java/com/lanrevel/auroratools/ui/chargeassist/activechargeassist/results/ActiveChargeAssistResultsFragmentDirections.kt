/*
 * Provides the navigation actions for the results screen by passing each call on to the app-wide
 * MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The constructor is private, so only the companion functions are used and no instances are made.
 */
class ActiveChargeAssistResultsFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
            MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
            MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
