/*
 * Provides the navigation actions for the fan-motor troubleshooting screen by forwarding each call
 * to the shared MainAuroraNavigationDirections, so this screen reuses the graph-wide actions.
 */
package com.lanrevel.auroratools.ui.componenttroubleshooting

import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor leaves only the companion functions as entry points.
 */
class TShootVsAnd5SpeedEcmFanMotorsFragmentDirections private constructor() {
  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
