/*
 * Builds the IZ2 configuration screen from a read-only equipment type, a static max-zones text and
 * seven spinners bound to fields of reg.Iz2Config(). The heat and cool staging spinners also
 * receive a map from option key to a text of staging percentages. Unlike the fault and humidity
 * screens, it does not check abc.devices.iz2; it only requires abc to be non-null, and otherwise
 * components is empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayStaticComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstIz2Config : ConfigScreenModel() {

    override val title = "IZ2 Configuration"
    override val reqSrcTag = ReqSrcTag.TstIz2Config
    override val components : List<ConfigComponent>

    init {
        val list = mutableListOf<ConfigComponent>()
        if (abc != null) {

            // Keys are the staging option values as strings. withDefault only applies through
            // getValue: getValue("1") gives the 40%/80% text, while any other key, such as "0",
            // gives the 50%/90% text. A plain get or index on an unknown key still returns null.
            val heatStagingPercentages = mapOf(
                "1" to "2nd Stage Comp: 40%\nAux Heat: 80%\nHi Fan/Low Comp: 40%\nHi Fan/Hi Comp: 75%",
                "2" to "2nd Stage Comp: 40% (30 Min)\nAux Heat: 69% (30 Min)\nHi Fan/Low Comp: 40%\nHi Fan/Hi Comp: 75%",
                "3" to "2nd Stage Comp: 40% (15 Min)\nAux Heat: 69% (30 Min)\nHi Fan/Low Comp: 40%\nHi Fan/Hi Comp: 75%"
            ).withDefault { "2nd Stage Comp: 50%\nAux Heat: 90%\nHi Fan/Low Comp: 50%\nHi Fan/Hi Comp: 85%" }
            // This map uses the same keys and default rule as the heat map, with no Aux Heat line
            // in any entry.
            val coolStagingPercentages = mapOf(
                "1" to "2nd Stage Comp: 40%\nHi Fan/Low Comp: 40%\nHi Fan/Hi Comp: 75%",
                "2" to "2nd Stage Comp: 40% (30 Min)\nHi Fan/Low Comp: 40%\nHi Fan/Hi Comp: 75%",
                "3" to "2nd Stage Comp: 40% (15 Min)\nHi Fan/Low Comp: 40%\nHi Fan/Hi Comp: 75%"
            ).withDefault { "2nd Stage Comp: 50%\nHi Fan/Low Comp: 50%\nHi Fan/Hi Comp: 85%" }

            list.add(
                ConfigDataDisplayComponent(
                    "Equipment Type",
                    reg.AbcType() as RegGeneric
                )
            )

            // maxZones is turned into a String here, so this row shows the value as it was when
            // the screen was constructed and does not follow later changes.
            list.add(
                ConfigDataDisplayStaticComponent(
                    "Max Zones",
                    reg.Iz2Config().maxZones.toString()
                )
            )

            // reg.Iz2Config() is called anew for each row, and every row reads one field of that
            // call's result.
            list.add(
                ConfigSpinnerComponent(
                    "Number Of Zones",
                    reg.Iz2Config().NumberOfZones() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Damper",
                    reg.Iz2Config().DamperType() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Heat Staging",
                    reg.Iz2Config().HeatStaging() as RegGeneric,
                    heatStagingPercentages
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Cool Staging",
                    reg.Iz2Config().CoolStaging() as RegGeneric,
                    coolStagingPercentages
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Thermostat Type",
                    reg.Iz2Config().TStatType() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Fan With Heat",
                    reg.Iz2Config().FanWithHeat() as RegGeneric
                )
            )

            list.add(
                ConfigSpinnerComponent(
                    "Aux Heat Lockout",
                    reg.Iz2Config().AuxHeatLockout() as RegGeneric
                )
            )
        }
        components = list
    }

}
