/*
 * Builds the navigation actions reachable from the screen that lists AWLs to connect. One carries
 * the chosen AWL to the customer network screen, one opens help with no arguments, and two forward
 * to app-wide directions. The AWL is kept as-is and only goes into a Bundle when the navigation
 * component asks for arguments.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlstoconnect

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.awlsetup.AvailableAwl
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

import java.io.Serializable

/**
 * Directions for [AwlsToConnectFragment].
 */
class AwlsToConnectFragmentDirections private constructor() {
    private data class ActionNavToCustomerNetworkDest(
        val connectedAwl: AvailableAwl
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_to_customer_network_dest

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The type check runs by reflection at runtime. The AWL goes under "connected_awl" as
            // a Parcelable if its class implements Parcelable, and otherwise as a Serializable. If
            // the class implements neither, getArguments throws UnsupportedOperationException when
            // it is called, not at compile time.
            if (Parcelable::class.java.isAssignableFrom(AvailableAwl::class.java)) {
                result.putParcelable("connected_awl", connectedAwl as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AvailableAwl::class.java)) {
                result.putSerializable("connected_awl", connectedAwl as Serializable)
            } else {
                throw UnsupportedOperationException(
                        "${AvailableAwl::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionNavToCustomerNetworkDest(connectedAwl: AvailableAwl):
                NavDirections = ActionNavToCustomerNetworkDest(connectedAwl)

        fun actionAwlSetupDestToAwlHelpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_awl_setup_dest_to_awlHelpFragment)

        fun actionNavToTshootFlow(
            tshootScreenResId: Int
        ): NavDirections = MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(
            scanAction: BarcodeScanAction
        ): NavDirections = MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}
