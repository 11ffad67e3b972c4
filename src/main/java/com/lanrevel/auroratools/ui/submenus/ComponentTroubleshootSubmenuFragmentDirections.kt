/*
 * Provides companion-only factories of NavDirections for actions leaving the component
 * troubleshooting submenu. Each submenu action is an ActionOnlyNavDirections that wraps a fixed
 * action id and has no arguments. actionNavToTshootFlow and barcodeScan forward to
 * MainAuroraNavigationDirections, the same shared factories the other Directions classes here use.
 * ComponentTroubleshootSubmenuFragment does not call these factories and navigates by destination
 * id instead.
 */
package com.lanrevel.auroratools.ui.submenus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction

/**
 * The private constructor leaves the companion as the only entry point.
 */
class ComponentTroubleshootSubmenuFragmentDirections private constructor() {
  companion object {
    /**
     * Returns a fresh ActionOnlyNavDirections on every call. It carries only the action id, so
     * getArguments yields an empty Bundle.
     */
    fun actionComponentTroubleshootingSubmenuDestToTshootPscFanMotorCheckDest():
        NavDirections = ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_psc_fan_motor_check_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootReversingValveDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_reversing_valve_dest)

    /**
     * The action id uses series_7_vs_drive, while the fragment's destination is
     * tshoot_7_series_vs_drive_dest. The two names must each be kept in step with the navigation
     * graph.
     */
    fun actionComponentTroubleshootingSubmenuDestToTshootSeries7VsDriveDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_series_7_vs_drive_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootElectricHeatDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_electric_heat_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootHwgPumpDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_hwg_pump_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootCompressorContactorDest():
        NavDirections = ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_compressor_contactor_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootFreezeDetectionFp1Dest():
        NavDirections = ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_freeze_detection_fp1_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootCompressorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_compressor_dest)

    /**
     * The action name ends in speed5_ecm_fan_motor_check, whereas the fragment's
     * SpeedEcmVsAnd5SpeedMotors button goes to the ecm_vs_and_5_speed_motors destination, so the
     * two cannot be matched by name.
     */
    fun actionComponentTroubleshootingSubmenuDestToTshootSpeed5EcmFanMotorCheckDest():
        NavDirections = ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_speed5_ecm_fan_motor_check_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootTxvDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_txv_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootEevDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_eev_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootFixedSpeedPumpsDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_fixed_speed_pumps_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootCapacitorCheckDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_capacitor_check_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootTemperatureThermistorsDest():
        NavDirections = ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_temperature_thermistors_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootPressureTransducersDest():
        NavDirections = ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_pressure_transducers_dest)

    /**
     * Named VsSpeedPump here but variable_speed_pump in the fragment's destination id.
     */
    fun actionComponentTroubleshootingSubmenuDestToTshootVsSpeedPumpDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_vs_speed_pump_dest)

    fun actionComponentTroubleshootingSubmenuDestToTshootTwoStageCompressorModulationSolenoidDest():
        NavDirections = ActionOnlyNavDirections(R.id.action_component_troubleshooting_submenu_dest_to_tshoot_two_stage_compressor_modulation_solenoid_dest)

    /**
     * Passes the screen resource id through unchanged. The argument key is set by
     * MainAuroraNavigationDirections, not here.
     */
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    /**
     * Delegates so that every Directions class here builds the barcode scan action the same way
     * from the given BarcodeScanAction.
     */
    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)
  }
}
