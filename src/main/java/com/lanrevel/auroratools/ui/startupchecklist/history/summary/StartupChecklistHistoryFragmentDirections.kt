/*
 * Builds navigation actions for the checklist history summary screen. The detail action carries
 * the checklist start time as a Long in its arguments Bundle, together with its action id. The
 * other two actions pass straight through to the main graph's shared actions. The private
 * constructor means the class is only used through its companion functions.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.summary

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class StartupChecklistHistoryFragmentDirections private constructor() {
  private data class ActionShowStartupChecklistDetail(
    val startTime: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_show_startup_checklist_detail

    override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so it holds only this action's start time.
        val result = Bundle()
        result.putLong("start_time", this.startTime)
        return result
      }
  }

  companion object {
    fun actionShowStartupChecklistDetail(startTime: Long): NavDirections =
        ActionShowStartupChecklistDetail(startTime)

    fun actionNavToTshootFlow(@IdRes tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
