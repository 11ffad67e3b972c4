/*
 * Builds the dealer menu used for a direct thermostat connection. When the thermostat device is
 * connected it adds eleven menu entries, each pointing at a navigation id; otherwise it adds a
 * single info text. The menu order is the order of the add calls. When abc is null the list stays
 * empty, so neither the menu nor the notice appears.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigMenuComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstDealerMenuComm : ConfigScreenModel() {
    override val title: String = "Dealer Menu"
    override val reqSrcTag: ReqSrcTag  = ReqSrcTag.TstCommDealerMenu
    override val components: List<ConfigComponent>

    init {
        components = ArrayList<ConfigComponent>().apply {
            if (abc != null) {
                // If connected directly to the TSTAT ...
                if (abc.devices.tst.isConnected) {
                    add(ConfigMenuComponent("Equipment", R.id.tstat_config_comm_equipment))
                    add(ConfigMenuComponent("TStat Config", R.id.tstat_config_comm_config))
                    add(ConfigMenuComponent("Status", R.id.tstat_config_comm_status))
                    // Differentials, Temp Sensors & Offsets, Humidity Control & Offset and
                    // Accessories use the same destination ids as the IZ2 dealer menu, so those
                    // screens are shared by both menus.
                    add(ConfigMenuComponent("Differentials", R.id.tstat_config_differentials))
                    add(ConfigMenuComponent("Temp Sensors & Offsets", R.id.tstat_config_sensors_and_offsets))
                    add(ConfigMenuComponent("Humidity Control & Offset", R.id.tstat_config_humidity))
                    add(ConfigMenuComponent("Accessories", R.id.tstat_config_accessories))

                    // Add a navigable link to the "Dealer Information" ...
                    add(ConfigMenuComponent("Dealer Information",R.id.dealer_info_overview_dest, true))

                    add(ConfigMenuComponent("Fault Status", R.id.tstat_config_faults))
                    add(ConfigMenuComponent("TStat Settings", R.id.tstat_config_comm_tstat_settings))
                    add(ConfigMenuComponent("Date & Time", R.id.tstat_config_datetime))
                }
                else {
                    add(ConfigInfoTextComponent("No thermostat detected."))
                }
            }
        }
    }
}
