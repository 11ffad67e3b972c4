/*
 * Builds a zone configuration screen: a read-only zone count followed by a size spinner and a
 * priority spinner for each of six zones, in zone order. The spinners are also kept grouped per
 * zone in zoneComponents, so that the read listener can show or hide each zone's pair together.
 * After each read from the device, zones numbered above the reported zone count are hidden.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegIz2ZoneConfig
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstIz2ZoneConfig : ConfigScreenModel() {
    override val title = "Zone Configuration"

    override val reqSrcTag = ReqSrcTag.TstIz2ZoneConfig

    /**
     * One inner list per zone, where index 0 is zone 1. The grouping lets the listener toggle a
     * zone's two spinners together, and it is flattened for the display list.
     */
    private val zoneComponents = listOf<RegIz2ZoneConfig>(
            reg.Iz2Zone1Config(),
            reg.Iz2Zone2Config(),
            reg.Iz2Zone3Config(),
            reg.Iz2Zone4Config(),
            reg.Iz2Zone5Config(),
            reg.Iz2Zone6Config()
    ).mapIndexed { index, config ->
        listOf(
                ConfigSpinnerComponent("Zone ${index +1} Size", config.Size()),
                ConfigSpinnerComponent("Zone ${index +1} Priority", config.Priority())
        )
    }.toList()

    override val components: List<ConfigComponent> = mutableListOf<ConfigComponent>().apply {
        // When abc is null the screen gets no components at all, although the listener below still
        // sets the hidden flags on the spinners.
        abc ?: return@apply

        add(ConfigDataDisplayComponent("Number of Zones", reg.Iz2Config().NumberOfZones()))
        zoneComponents.flatten().forEach(::add)
    }

    init {
        // Hide the settings of zones beyond the configured number of zones
        onReadFromAuroraListener = { regData ->
            val numZones = regData.Iz2Config().NumberOfZones().value().toInt()

            zoneComponents.forEachIndexed { index, components ->
                val hidden = (index + 1) > numZones
                components.forEach {
                    it.isHidden = hidden
                }
            }
        }
    }
}
