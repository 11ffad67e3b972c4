/*
 * Builds the AID Tool top menu as seven entries, each pairing a label with a navigation
 * destination id, listed in the order they are added; when abc is null no entries are added.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigMenuComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

internal class MainMenu : ConfigScreenModel() {
    override val title = "AID Tool"
    override val reqSrcTag = ReqSrcTag.AdTlMainMenu
    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            if (abc != null)
            {
                // The first entry reads "VS Overview" on 7 series units and "ABC Overview" on all
                // others, and it is the only entry given the extra true argument.
                add(ConfigMenuComponent("${if (abc.is7SeriesUnit) "VS" else "ABC"} Overview", R.id.aid_tool_overview_dest, true))
                add(ConfigMenuComponent("System Faults", R.id.aid_tool_system_faults))
                add(ConfigMenuComponent("Diagnostics", R.id.aid_tool_diagnostics_menu))
                add(ConfigMenuComponent("Setup", R.id.aid_tool_setup_menu))
                add(ConfigMenuComponent("Config Aurora System", R.id.aid_tool_config_aurora))
                add(ConfigMenuComponent("About Unit", R.id.aid_tool_about_unit))
                add(ConfigMenuComponent("Help", R.id.aid_tool_help))
            }
        }
    }
}
