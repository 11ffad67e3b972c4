/*
 * Exposes the two navigation actions the vacuum service-method screen can take, a barcode scan and
 * the troubleshooting flow. Each one passes its argument unchanged to
 * MainAuroraNavigationDirections and returns that result.
 */
package com.lanrevel.auroratools.ui.servicemethods

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor blocks instances, so callers use the companion functions directly.
 */
public class ServiceMethodPullingAVacuumFragmentDirections private constructor() {
  public companion object {
    public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    public fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
  }
}
