/*
 * Builds the dealer menu for an IZ2 connection. When the IZ2 device is connected it adds twelve
 * menu entries bound to navigation ids; otherwise it adds a single info text. With abc null
 * nothing is added at all. The order of the add calls is the menu order.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigMenuComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstDealerMenuIz2 : ConfigScreenModel() {
    override val title: String = "Dealer Menu"
    override val reqSrcTag: ReqSrcTag  = ReqSrcTag.TstIz2DealerMenu
    override val components: List<ConfigComponent>

    init {
        components = ArrayList<ConfigComponent>().apply {
            if (abc != null) {
                // If connected to IZ2 ...
                if (abc.devices.iz2.isConnected) {
                    add(ConfigMenuComponent("IZ2 Config", R.id.tstat_config_iz2_config))
                    add(ConfigMenuComponent("Zone Config", R.id.tstat_config_iz2_zone_config))
                    add(ConfigMenuComponent("Equipment Status", R.id.tstat_config_iz2_equipment_status))
                    // Zone Status and Dealer Information are the two entries in this menu that
                    // pass true as a third argument.
                    add(ConfigMenuComponent("Zone Status", R.id.iz2_zone_status_dest, true))
                    // From here through Accessories, and again for Fault Status and Date & Time,
                    // the destinations match those of the direct-thermostat menu. The IZ2 menu
                    // differs in its config, zone and settings entries.
                    add(ConfigMenuComponent("Differentials", R.id.tstat_config_differentials))
                    add(ConfigMenuComponent("Temp Sensors & Offsets", R.id.tstat_config_sensors_and_offsets))
                    add(ConfigMenuComponent("Humidity Control & Offset", R.id.tstat_config_humidity))
                    add(ConfigMenuComponent("Accessories", R.id.tstat_config_accessories))

                    // Add a navigable link to the "Dealer Information" ...
                    add(ConfigMenuComponent("Dealer Information",R.id.dealer_info_overview_dest, true))

                    add(ConfigMenuComponent("Fault Status", R.id.tstat_config_faults))
                    add(ConfigMenuComponent("IZ2 Settings", R.id.tstat_config_iz2_settings))
                    add(ConfigMenuComponent("Date & Time", R.id.tstat_config_datetime))
                }
                else {
                    add(ConfigInfoTextComponent("No IZ2 detected."))
                }
            }
        }
    }
}
