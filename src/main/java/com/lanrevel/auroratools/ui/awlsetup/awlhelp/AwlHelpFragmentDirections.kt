/*
 * Exposes the navigation actions reachable from the help screen. Each one passes its argument
 * unchanged to the app-wide directions.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlhelp

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * Directions for [AwlHelpFragment].
 */
class AwlHelpFragmentDirections private constructor() {
    /**
     * The private constructor leaves this companion as the only way in.
     */
    companion object {
        fun actionNavToTshootFlow(
            tshootScreenResId: Int
        ): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(
            scanAction: BarcodeScanAction
        ): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
