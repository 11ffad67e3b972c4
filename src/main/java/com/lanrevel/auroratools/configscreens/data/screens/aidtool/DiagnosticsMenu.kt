/*
 * Builds the diagnostics menu as a list of navigation entries, each pairing a label with a
 * destination id. The list is computed once, when the object is constructed, from the flags on abc
 * at that moment; when abc is null the menu is empty. Which entries appear depends on
 * is7SeriesUnit, isEvpUnit and whether axb1 is connected.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigMenuComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class DiagnosticsMenu : ConfigScreenModel() {
    override val title = "Diagnostics Menu"
    override val reqSrcTag = ReqSrcTag.AdTlDiagnosticsMenu

    override val components: List<ConfigComponent> = buildList {
        abc?.also {
            // The first entry is VS Manual Operation for 7-series units and Thermostat Inputs for
            // all others, so exactly one of the two is always listed.
            if (abc.is7SeriesUnit) {
                add(ConfigMenuComponent("VS Manual Operation",
                    R.id.aid_tool_vs_manual_op_dest, true))
            } else {
                add(ConfigMenuComponent("Thermostat Inputs",
                    R.id.aid_tool_tstat_inputs))
            }
            add(ConfigMenuComponent("DIP Switch Settings",
                R.id.aid_tool_dip_switch_settings))
            add(ConfigMenuComponent("Sensor Inputs",
                R.id.aid_tool_sensor_inputs))
            add(ConfigMenuComponent("System Outputs",
                R.id.aid_tool_system_outputs))
            add(ConfigMenuComponent("Timers",
                R.id.aid_tool_timers))
            // Branch order matters: a 7-series unit gets the VS entries and never a Refrigerant
            // Monitor, even with axb1 connected. Otherwise the EVP variant is chosen over the
            // plain one when isEvpUnit is true.
            if (abc.is7SeriesUnit) {
                add(ConfigMenuComponent("VS Service",
                    R.id.aid_tool_vs_service))
                add(ConfigMenuComponent("VS Sensors and Reference",
                    R.id.aid_tool_vs_sensors_and_ref))
            } else if (abc.devices.axb1.isConnected && abc.isEvpUnit) {
                add(ConfigMenuComponent("Refrigerant Monitor",
                    R.id.aid_tool_refrigEVP_monitor))
            } else if (abc.devices.axb1.isConnected) {
                add(ConfigMenuComponent("Refrigerant Monitor",
                    R.id.aid_tool_refrig_monitor))
            }
            // Checked apart from the series test, so a 7-series unit with axb1 connected still
            // gets these four entries.
            if (abc.devices.axb1.isConnected) {
                add(ConfigMenuComponent("Energy Monitor",
                    R.id.aid_tool_energy_monitor))
                add(ConfigMenuComponent("Performance Monitor",
                    R.id.aid_tool_performance_monitor))
                add(ConfigMenuComponent("AXB Inputs",
                    R.id.aid_tool_axb_inputs))
                add(ConfigMenuComponent("AXB Outputs",
                    R.id.aid_tool_axb_outputs))
            }
        }
    }
}
