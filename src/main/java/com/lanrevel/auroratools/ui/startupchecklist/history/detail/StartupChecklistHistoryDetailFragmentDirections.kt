/*
 * Exposes the navigation actions available from the history detail screen, each passing its
 * argument straight to the matching action in MainAuroraNavigationDirections. The private
 * constructor keeps the class from being instantiated.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class StartupChecklistHistoryDetailFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(
            @IdRes
            tshootScreenResId: Int
        ): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(
            scanAction: BarcodeScanAction
        ): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
