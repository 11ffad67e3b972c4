/*
 * Supplies navigation directions for the Aurora troubleshooting screen through companion factories
 * only. There is a local action that carries a screen resource id, and a barcode-scan action
 * delegated to MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.submenus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class AuroraTroubleshootingFragmentDirections private constructor() {
  private data class ActionNavToTshootFlow(
    val tshootScreenResId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_to_tshoot_flow

    override fun getArguments(): Bundle {
      // A new Bundle is built on every call, so passing 42 yields tshoot_screen_res_id = 42 under
      // this action.
      val result = Bundle()
      result.putInt("tshoot_screen_res_id", this.tshootScreenResId)
      return result
    }
  }

  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        ActionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
