/*
 * Builds the Setup Menu screen as a list of menu entries, each pointing at a navigation
 * destination. Which entries appear depends on the unit's series, on whether axb1 is connected,
 * and on the feature flags that abc reports. The list is assigned once in the initializer, so it
 * reflects the state read when the model is constructed. If abc is null, the list stays empty.
 * List order follows the order of the add calls below.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigMenuComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class SetupMenu : ConfigScreenModel() {
    override val title = "Setup Menu"
    override val reqSrcTag = ReqSrcTag.AdTlSetupMenu

    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            // Nothing is added when abc is null, so components ends up as an empty list rather
            // than failing.
            abc?.let { abc ->
                add(
                    ConfigMenuComponent(
                        text = "ECM Speed Setup",
                        drawerDestId = R.id.aid_tool_ecm_speed_setup
                    )
                )

                // Cooling Airflow Setup is offered only for 5 and 7 series units; any other series
                // skips it.
                if (abc.is5SeriesUnit || abc.is7SeriesUnit) {
                    add(
                        ConfigMenuComponent(
                            text = "Cooling Airflow Setup",
                            drawerDestId = R.id.aid_tool_cooling_airflow_setup
                        )
                    )
                }

                // The three AXB-dependent entries share one check, so they always appear together
                // and next to each other in the list.
                if (abc.devices.axb1.isConnected) {
                    add(
                        ConfigMenuComponent(
                            text = "AXB Setup",
                            drawerDestId = R.id.aid_tool_axb_setup
                        )
                    )
                    add(
                        ConfigMenuComponent(
                            text = "Sensor Kit Setup",
                            drawerDestId = R.id.aid_tool_sensor_kit_setup
                        )
                    )
                    add(
                        ConfigMenuComponent(
                            text = "Smart Grid Setup",
                            drawerDestId = R.id.aid_tool_smart_grid_setup
                        )
                    )
                }

                // For 5 and 7 series units this is the complement of the AXB block, so Line
                // Voltage Setup and the AXB entries never appear together. For example, a 5 series
                // unit without axb1 gets ECM Speed, Cooling Airflow, Line Voltage and Update
                // Model/Serial Number, plus EH Power Mode and VS Config if supported.
                if (!abc.devices.axb1.isConnected && (abc.is5SeriesUnit || abc.is7SeriesUnit)) {
                    add(
                        ConfigMenuComponent(
                            text = "Line Voltage Setup",
                            drawerDestId = R.id.aid_tool_line_voltage_setup
                        )
                    )
                }

                // This is checked separately from the earlier AXB block so Home Automation Setup
                // lands after the Line Voltage slot in the ordering.
                if (abc.devices.axb1.isConnected) {
                    add(
                        ConfigMenuComponent(
                            text = "Home Automation Setup",
                            drawerDestId = R.id.aid_tool_home_automation_setup
                        )
                    )
                }

                // Both the feature flag and a connected axb1 are required; a unit reporting
                // support without axb1 connected gets no entry.
                if (abc.axbFeatures.supportsPowerAdjustmentFactor && abc.devices.axb1.isConnected) {
                    add(
                        ConfigMenuComponent(
                            text = "Power Adjustment Factor Setup",
                            drawerDestId = R.id.aid_tool_power_adjustment_factor_setup
                        )
                    )
                }

                if (abc.supportsEHPowerMode) {
                    add(
                        ConfigMenuComponent(
                            text = "EH Power Mode",
                            drawerDestId = R.id.aid_tool_eh_power_mode
                        )
                    )
                }

                // This entry is added unconditionally once abc is non-null, so together with ECM
                // Speed Setup it appears in every non-empty menu.
                add(
                    ConfigMenuComponent(
                        text = "Update Model/Serial Number",
                        drawerDestId = R.id.aid_tool_update_modelserial_number
                    )
                )

                if (abc.supportsVsConfig) {
                    add(
                        ConfigMenuComponent(
                            text = "VS Config",
                            drawerDestId = R.id.aid_tool_vs_config
                        )
                    )
                }
            }
        }
    }
}
