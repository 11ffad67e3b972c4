/*
 * Builds the navigation actions reachable from the parent startup checklist fragment. The child
 * checklist action is a local NavDirections that packs the parent checklist id into a fresh Bundle
 * on each call, while the troubleshooting and barcode scan actions are forwarded to the app-wide
 * directions.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class UnitStartupChecklistParentFragmentDirections private constructor() {
  private data class OpenChildUnitStartupChecklistAction(
    val parentChecklistId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_child_unit_startup_checklist_action

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The value is -1 when the caller gives no id, and the destination has to read this exact
      // key to get it.
      result.putInt("parentChecklistId", this.parentChecklistId)
      return result
    }
  }

  companion object {
    fun openChildUnitStartupChecklistAction(parentChecklistId: Int = -1): NavDirections =
        OpenChildUnitStartupChecklistAction(parentChecklistId)

    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
