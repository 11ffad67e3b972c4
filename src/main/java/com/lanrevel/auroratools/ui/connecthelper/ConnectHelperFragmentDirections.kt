/*
 * Provides the connect-helper screen's single navigation action, which takes no arguments and
 * opens the status dialog through the graph action with that id.
 */
package com.lanrevel.auroratools.ui.connecthelper

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.R

class ConnectHelperFragmentDirections private constructor() {
  companion object {
    fun actionConnectionHelperOpenStatusDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connection_helper_open_status_dialog)
  }
}
