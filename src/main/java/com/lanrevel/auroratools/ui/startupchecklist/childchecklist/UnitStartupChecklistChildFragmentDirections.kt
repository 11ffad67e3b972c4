/*
 * Gives the child checklist screen its two navigation actions by delegating to
 * MainAuroraNavigationDirections, so the troubleshooting flow and barcode scan use the shared
 * graph's definitions.
 */
package com.lanrevel.auroratools.ui.startupchecklist.childchecklist

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class UnitStartupChecklistChildFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
                MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
                MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
