/*
 * Collects the navigation actions from the settings screen. There is one local action to the debug
 * testing fragment, plus the shared barcode-scan and troubleshooting-flow actions, which are
 * forwarded to MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

public class SettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so no
     * arguments are passed.
     */
    public fun actionSettingsDestToDebugTestingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_dest_to_debugTestingFragment)

    public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    public fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)
  }
}
