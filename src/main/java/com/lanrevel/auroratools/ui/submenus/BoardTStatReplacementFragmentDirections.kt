/*
 * Exposes, through companion factories only, the navigation directions reachable from the
 * BoardTStatReplacement screen. These are one argument-free action to the ABC board replacement
 * destination, and two actions delegated to MainAuroraNavigationDirections.
 */
package com.lanrevel.auroratools.ui.submenus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class BoardTStatReplacementFragmentDirections private constructor() {
  companion object {
    fun actionBoardTstatReplacementDestToAbcBoardReplacementDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_board_tstat_replacement_dest_to_abc_board_replacement_dest)

    /**
     * Forwards the screen resource id unchanged to the shared factory.
     */
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
