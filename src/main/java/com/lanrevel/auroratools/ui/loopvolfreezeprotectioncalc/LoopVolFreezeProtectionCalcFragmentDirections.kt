/*
 * Gives this screen its navigation actions by forwarding to the shared
 * MainAuroraNavigationDirections: one to the tshoot flow, one to barcode scanning.
 */
package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class LoopVolFreezeProtectionCalcFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
            MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
            MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
