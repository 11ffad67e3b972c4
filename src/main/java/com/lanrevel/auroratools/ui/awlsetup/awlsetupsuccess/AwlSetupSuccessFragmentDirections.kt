/*
 * Exposes the navigation actions reachable from the setup success screen. Both forward unchanged
 * to the app-wide directions: one takes a troubleshooting screen resource id and the other a
 * barcode scan action.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlsetupsuccess

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * Directions for [AwlSetupSuccessFragment].
 */
class AwlSetupSuccessFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(
            tshootScreenResId: Int
        ): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(
            scanAction: BarcodeScanAction
        ): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
