/*
 * Builds the NavDirections for actions leaving the troubleshooting flow screen: loading another
 * flow screen by resource id, restarting, and two actions passed straight through to the app-wide
 * navigation directions.
 */
package com.lanrevel.auroratools.ui.tshootflow

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class TShootFlowFragmentDirections private constructor() {
  /**
   * Writes the id under the same key that TShootFlowFragmentArgs.fromBundle reads, so the two keys
   * must stay identical.
   */
  private data class ActionLoadScreen(
    val tshootScreenResId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_load_screen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("tshoot_screen_res_id", this.tshootScreenResId)
        return result
      }
  }

  companion object {
    fun actionLoadScreen(tshootScreenResId: Int): NavDirections = ActionLoadScreen(tshootScreenResId)

    fun actionRestart(): NavDirections = ActionOnlyNavDirections(R.id.action_restart)

    fun actionNavToTshootFlow(tshootScreenResId: Int):
        NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction):
        NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
