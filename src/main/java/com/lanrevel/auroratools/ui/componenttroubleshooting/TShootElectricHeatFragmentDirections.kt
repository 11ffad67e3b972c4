/*
 * Electric heat screen directions: the troubleshooting flow id and the BarcodeScanAction go
 * unchanged to MainAuroraNavigationDirections, which builds the NavDirections; the private
 * constructor leaves only the companion functions.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootElectricHeatFragmentDirections private constructor() {
    companion object {
        fun actionNavToTshootFlow(@IdRes tshootScreenResId: Int): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
