/*
 * Builds the navigation actions available from the accessory setup screen. Most are argument-free
 * ActionOnlyNavDirections. The config-screen action is a private data class that packs a subscreen
 * resource id and a label into a Bundle, defaulting to aid_tool_main_menu and "AID Tool". The
 * troubleshooting-flow and barcode actions delegate to MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.submenus

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class AccessorySetupFragmentDirections private constructor() {
  /**
   * As a data class it gets value equality, so two actions with the same id and label compare
   * equal.
   */
  private data class ActionAccessorySetupDestToConfigScreenDest(
    public val configSubscreenResId: Int = R.id.aid_tool_main_menu,
    public val subscreenLabel: String = "AID Tool"
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_accessory_setup_dest_to_config_screen_dest

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // These Bundle keys must match the argument names the config screen reads, or it falls back
      // to its own defaults.
      result.putInt("config_subscreen_res_id", this.configSubscreenResId)
      result.putString("subscreen_label", this.subscreenLabel)
      return result
    }
  }

  companion object {
    public fun actionLoopAssistDestToLoopVolFreezeDetectionCalcDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loop_assist_dest_to_loop_vol_freeze_detection_calc_dest)

    public fun actionLoopAssistDestToSymphonyAwlSetupDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loop_assist_dest_to_symphony_awl_setup_dest)

    public fun actionLoopAndAccessoryAssistDestToAntifreezeLevelDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loop_and_accessory_assist_dest_to_antifreeze_level_dest)

    public fun actionAccessorySetupDestToAllTstatWiringDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessory_setup_dest_to_all_tstat_wiring_dest)

    /**
     * Returns NavDirections, so callers never depend on the private class; calling it with no
     * arguments gives the main menu with the "AID Tool" label.
     */
    public fun actionAccessorySetupDestToConfigScreenDest(
      configSubscreenResId: Int = R.id.aid_tool_main_menu,
      subscreenLabel: String = "AID Tool"
    ): NavDirections = ActionAccessorySetupDestToConfigScreenDest(configSubscreenResId, subscreenLabel)

    public fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    public fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
