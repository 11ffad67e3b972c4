/*
 * Lists the navigation actions available from the burnout cleanup screen, barcodeScan and
 * actionNavToTshootFlow. Each returns the NavDirections that MainAuroraNavigationDirections builds
 * for the same argument.
 */
package com.lanrevel.auroratools.ui.servicemethods

import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

public class ServiceMethodSystemCleanupAfterBurnOutFragmentDirections private constructor() {
  public companion object {
    public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    public fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
  }
}
