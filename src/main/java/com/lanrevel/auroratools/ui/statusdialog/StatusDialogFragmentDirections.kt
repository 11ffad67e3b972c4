/*
 * Supplies the single navigation action from the status dialog to the connect helper screen; it
 * carries no arguments, and the private constructor leaves only the companion function.
 */
package com.lanrevel.auroratools.ui.statusdialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.R

class StatusDialogFragmentDirections private constructor() {
  companion object {
    fun actionStatusDialogDestToConnectHelperDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_status_dialog_dest_to_connect_helper_dest)
  }
}
