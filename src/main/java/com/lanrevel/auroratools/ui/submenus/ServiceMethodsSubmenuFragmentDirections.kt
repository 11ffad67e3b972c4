/*
 * Supplies the NavDirections for the service methods submenu. Five ActionOnlyNavDirections each
 * wrap one action id from R with no arguments. Two forwarders to MainAuroraNavigationDirections
 * cover the troubleshooting flow and barcode scan, so those global actions can be reached through
 * this screen's directions class.
 */
package com.lanrevel.auroratools.ui.submenus

import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class ServiceMethodsSubmenuFragmentDirections private constructor() {
  companion object {
    /**
     * Each call builds a fresh NavDirections object, and the five functions differ only in the
     * action id they wrap.
     */
    fun actionServiceMethodsDestToServiceMethodsLeakDetectionDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_methods_dest_to_service_methods_leak_detection_dest)

    fun actionServiceMethodsDestToServiceMethodsLeakRepairDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_methods_dest_to_service_methods_leak_repair_dest)

    fun actionServiceMethodsDestToServiceMethodsPullingAVacuumDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_methods_dest_to_service_methods_pulling_a_vacuum_dest)

    fun actionServiceMethodsDestToServiceMethodsChargingAUnitDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_methods_dest_to_service_methods_charging_a_unit_dest)

    fun actionServiceMethodsDestToServiceMethodsSystemCleanupAfterBurnOutDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_service_methods_dest_to_service_methods_system_cleanup_after_burn_out_dest)

    /**
     * The resource id is forwarded unchanged to the shared global action.
     */
    fun actionNavToTshootFlow(@IdRes tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    /**
     * scanAction goes to the global barcode scan action as given.
     */
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
