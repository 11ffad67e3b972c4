/*
 * Builds the read-only list of refrigerant readings for this screen, each a display component
 * bound to one register, with a data type that sets how its raw value is formatted. The list is
 * built once, when the screen model is created, and stays empty if abc is null at that moment.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class RefrigerantEvpMonitor: ConfigScreenModel() {

    override val title: String
        get() = "Refrigerant Monitor"
    override val reqSrcTag: ReqSrcTag
        get() = ReqSrcTag.AdTlRefrigEVPMonitor

    /**
     * run evaluates this block once during construction, so later changes to abc do not rebuild
     * the list.
     */
    override val components: List<ConfigComponent> = run {

            val list = ArrayList<ConfigComponent>()

            // Rows are added only in the non-null case, and the order of the add calls is the
            // order of the list.
            abc?.let {

                list.add(ConfigDataDisplayComponent(
                    title = "Discharge Pressure",
                    register = reg.DischargePressure(),
                    dataType = ConfigDataType.PRESSURE)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Vapor Injection",
                    register = reg.SuctionPressure(),
                    dataType = ConfigDataType.PRESSURE)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "",
                    register = reg.SuctionLineTemp(),
                    dataType = ConfigDataType.TEMP)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Heating LL Temp",
                    register = reg.HeatingLiquidLineTemp(),
                    dataType = ConfigDataType.TEMP)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Saturated Vapor Injection",
                    register = reg.EvaporatorTemp(),
                    dataType = ConfigDataType.TEMP)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Saturated Condenser",
                    register = reg.CondenserTemp(),
                    dataType = ConfigDataType.TEMP)
                )

                // Superheat uses TEMP_ABS rather than TEMP, so it is formatted by that data type
                // instead of the plain temperature one.
                list.add(ConfigDataDisplayComponent(
                    title = "Superheat",
                    register = reg.SuperheatRefrigMonitor(),
                    dataType = ConfigDataType.TEMP_ABS)
                )

                // No dataType is passed here, so this row takes whatever default the component's
                // constructor supplies.
                list.add(ConfigDataDisplayComponent(
                    title = "Vapor Injection Open",
                    register = reg.EevOpenPercent())
                )
            }

            list
        }
}
