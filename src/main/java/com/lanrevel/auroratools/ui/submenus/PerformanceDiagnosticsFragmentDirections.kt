/*
 * Supplies NavDirections for the performance diagnostics screen: five ActionOnlyNavDirections with
 * no arguments, one per submenu target, each wrapping an action id from R. It also forwards the
 * troubleshooting-flow and barcode-scan global entries to MainAuroraNavigationDirections. A caller
 * passes the result to NavController.navigate, which resolves the action id against the current
 * destination.
 */
package com.lanrevel.auroratools.ui.submenus

import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

class PerformanceDiagnosticsFragmentDirections private constructor() {
  companion object {
    /**
     * An ActionOnlyNavDirections carries an empty argument Bundle, so the target screen gets no
     * arguments from any of these five functions.
     */
    fun actionPerformanceDiagnosticsDestToAutoDiagnosisDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_performance_diagnostics_dest_to_auto_diagnosis_dest)

    fun actionPerformanceDiagnosticsDestToTroubleshootingFormDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_performance_diagnostics_dest_to_troubleshooting_form_dest)

    fun actionPerformanceDiagnosticsDestToWaterAndAirReviewDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_performance_diagnostics_dest_to_water_and_air_review_dest)

    fun actionPerformanceDiagnosticsDestToRefrigerationReviewDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_performance_diagnostics_dest_to_refrigeration_review_dest)

    fun actionPerformanceDiagnosticsDestToWetBulbCalculatorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_performance_diagnostics_dest_to_wet_bulb_calculator_dest)

    /**
     * The resource id is forwarded unchanged to the shared global action.
     */
    fun actionNavToTshootFlow(@IdRes tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(
      tshootScreenResId
    )

    /**
     * scanAction is handed through unchanged.
     */
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
