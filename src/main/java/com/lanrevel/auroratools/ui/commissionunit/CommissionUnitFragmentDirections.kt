/*
 * Builds navigation directions from the commission unit screen by forwarding each argument
 * unchanged to MainAuroraNavigationDirections; the private constructor leaves the companion
 * functions as the only way in.
 */
package com.lanrevel.auroratools.ui.commissionunit

import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class CommissionUnitFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(@IdRes tshootScreenResId: Int): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
