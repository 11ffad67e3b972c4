/*
 * Maps an Android resource ID to the ConfigScreenModel subclass paired with it. A caller passes an
 * R.id value into getData, a single when expression compares it with each known ID, and the
 * matching branch builds a new model. No state is kept between calls, so calls can come in any
 * order. An ID without a branch ends in an IllegalArgumentException rather than a null or default
 * model.
 */
package com.lanrevel.auroratools.configscreens.data.screens

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.AboutUnit
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.AidToolHelp
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.AxbInputs
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.AxbOutputs
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.AxbSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.ConfigAurora
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.CoolingAirflowSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.DiagnosticsMenu
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.DipSwitchSettings
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.EcmSpeedSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.EhPowerMode
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.EnergyMonitor
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.FaultHistory
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.HomeAutomationSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.LastLockout
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.LineVoltageSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.MainMenu
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.PerformanceMonitor
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.PowerAdjustmentFactorSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.RefrigerantEvpMonitor
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.RefrigerantMonitor
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.SensorInputs
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.SensorKitSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.SetupMenu
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.SmartGridSetup
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.SystemFaults
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.SystemOutputs
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.TStatInputs
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.Timers
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.UpdateModelSerialNumber
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.VsConfig
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.VsDriveDetails
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.VsSensorsAndRef
import com.lanrevel.auroratools.configscreens.data.screens.aidtool.VsService
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstAccessories
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstCommConfig
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstCommEquipment
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstCommStatus
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstCommTstatSettings
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstDatetime
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstDealerMenuComm
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstDealerMenuIz2
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstDifferentials
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstFaults
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstHumidity
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstIz2Config
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstIz2EquipmentStatus
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstIz2Settings
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstIz2ZoneConfig
import com.lanrevel.auroratools.configscreens.data.screens.commtstat.TstSensorsAndOffsets
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

/**
 * Holds no fields, so every instance behaves the same; one instance can be shared, or a new one
 * made for each lookup.
 */
class ConfigScreensData {
    /**
     * Never returns null: it either returns a model or throws. Each call constructs a new object,
     * so two calls with the same ID give two separate instances, and changes to one do not reach
     * the other.
     */
    fun getData(screenResId: Int): ConfigScreenModel {
        // Branches are tested from top to bottom and the first equal ID wins, so order matters
        // only if two R.id constants share a value. For example, getData(R.id.aid_tool_timers)
        // passes every earlier branch and returns a new Timers().
        return when(screenResId) {
            // The first block pairs the aid_tool IDs with models from the aidtool package. Each
            // branch must name a class whose type is ConfigScreenModel, or the when expression
            // cannot serve as the return value.
            R.id.aid_tool_about_unit -> AboutUnit()
            R.id.aid_tool_axb_inputs -> AxbInputs()
            R.id.aid_tool_axb_outputs -> AxbOutputs()
            R.id.aid_tool_axb_setup -> AxbSetup()
            R.id.aid_tool_config_aurora -> ConfigAurora()
            R.id.aid_tool_cooling_airflow_setup -> CoolingAirflowSetup()
            R.id.aid_tool_diagnostics_menu -> DiagnosticsMenu()
            R.id.aid_tool_dip_switch_settings -> DipSwitchSettings()
            R.id.aid_tool_ecm_speed_setup -> EcmSpeedSetup()
            R.id.aid_tool_eh_power_mode -> EhPowerMode()
            R.id.aid_tool_energy_monitor -> EnergyMonitor()
            R.id.aid_tool_fault_history -> FaultHistory()
            R.id.aid_tool_help -> AidToolHelp()
            R.id.aid_tool_home_automation_setup -> HomeAutomationSetup()
            R.id.aid_tool_last_lockout -> LastLockout()
            R.id.aid_tool_line_voltage_setup -> LineVoltageSetup()
            R.id.aid_tool_main_menu -> MainMenu()
            R.id.aid_tool_performance_monitor -> PerformanceMonitor()
            R.id.aid_tool_power_adjustment_factor_setup -> PowerAdjustmentFactorSetup()
            // refrigEVP and refrig_monitor are separate IDs that lead to different models.
            // Swapping the right-hand sides of these two lines would show the wrong screen without
            // raising any error.
            R.id.aid_tool_refrigEVP_monitor -> RefrigerantEvpMonitor()
            R.id.aid_tool_refrig_monitor -> RefrigerantMonitor()
            R.id.aid_tool_sensor_inputs -> SensorInputs()
            R.id.aid_tool_sensor_kit_setup -> SensorKitSetup()
            R.id.aid_tool_setup_menu -> SetupMenu()
            R.id.aid_tool_smart_grid_setup -> SmartGridSetup()
            R.id.aid_tool_system_faults -> SystemFaults()
            R.id.aid_tool_system_outputs -> SystemOutputs()
            R.id.aid_tool_timers -> Timers()
            R.id.aid_tool_tstat_inputs -> TStatInputs()
            R.id.aid_tool_update_modelserial_number -> UpdateModelSerialNumber()
            R.id.aid_tool_vs_config -> VsConfig()
            R.id.aid_tool_vs_drive_details -> VsDriveDetails()
            R.id.aid_tool_vs_sensors_and_ref -> VsSensorsAndRef()
            R.id.aid_tool_vs_service -> VsService()

            // The second block pairs the tstat_config IDs with models from the commtstat package.
            // A new screen needs both its R.id and a branch here. A missing branch only shows up
            // at run time, through the else case.
            R.id.tstat_config_accessories -> TstAccessories()
            R.id.tstat_config_comm_config -> TstCommConfig()
            // The comm dealer menu here and the iz2 dealer menu further down use separate IDs and
            // separate models, TstDealerMenuComm and TstDealerMenuIz2. The model names put the
            // group last, while the IDs put it first.
            R.id.tstat_config_comm_dealer_menu -> TstDealerMenuComm()
            R.id.tstat_config_comm_equipment -> TstCommEquipment()
            R.id.tstat_config_comm_status -> TstCommStatus()
            R.id.tstat_config_comm_tstat_settings -> TstCommTstatSettings()
            R.id.tstat_config_datetime -> TstDatetime()
            R.id.tstat_config_differentials -> TstDifferentials()
            R.id.tstat_config_faults -> TstFaults()
            R.id.tstat_config_humidity -> TstHumidity()
            R.id.tstat_config_iz2_config -> TstIz2Config()
            R.id.tstat_config_iz2_dealer_menu -> TstDealerMenuIz2()
            R.id.tstat_config_iz2_equipment_status -> TstIz2EquipmentStatus()
            R.id.tstat_config_iz2_settings -> TstIz2Settings()
            R.id.tstat_config_iz2_zone_config -> TstIz2ZoneConfig()
            R.id.tstat_config_sensors_and_offsets -> TstSensorsAndOffsets()

            else -> {
                // Every unlisted ID ends here. For example, passing 0 throws with the message
                // "Config Screen resource ID '0' is not defined." The ID appears as a decimal
                // integer, not as a resource name. Callers must either catch this exception or
                // pass only IDs listed above.
                throw IllegalArgumentException("Config Screen resource ID '$screenResId' is not defined.")
            }
        }
    }
}
