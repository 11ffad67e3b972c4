/*
 * Builds the refrigerant readings screen as a list of display components, each reading one main
 * register. Three rows also request extra registers and attach an onDataRetrievedListener. Once
 * values come back, that listener reads those registers from its argument and changes its row: the
 * two liquid-line rows star their title according to the reversing-valve output, and the
 * subcooling row picks heating or cooling subcooling as its text. The list is built once at
 * construction and stays empty if abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class RefrigerantMonitor: ConfigScreenModel() {

    override val title: String
        get() = "Refrigerant Monitor"
    override val reqSrcTag: ReqSrcTag
        get() = ReqSrcTag.AdTlRefrigMonitor

    /**
     * run evaluates this block once during construction, so later changes to abc do not rebuild
     * the list.
     */
    override val components: List<ConfigComponent> = run {

            val list = ArrayList<ConfigComponent>()

            abc?.let {

                list.add(ConfigDataDisplayComponent(
                    title = "Discharge Pressure",
                    register = reg.DischargePressureAidTool(),
                    dataType = ConfigDataType.PRESSURE)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Suction Pressure",
                    register = reg.SuctionPressureAidTool(),
                    dataType = ConfigDataType.PRESSURE)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Suction Temp",
                    register = reg.SuctionLineTempAidTool(),
                    dataType = ConfigDataType.TEMP)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Heating LL Temp",
                    register = reg.HeatingLiquidLineTemp()).apply {
                    // AuroraOutputs is requested next to the main register because the listener
                    // below reads its reversing-valve bit.
                    additionalRegisters = listOf(
                        reg.AuroraOutputs()
                    )
                    dataType = ConfigDataType.TEMP
                    // Runs after data retrieval and rewrites the title: a false reversing valve
                    // gives "* Heating LL Temp", a true one gives the plain "Heating LL Temp".
                    onDataRetrievedListener = {
                        title = if (!it.AuroraOutputs().RvReversingValve().toBoolean())
                            "* Heating LL Temp"
                        else
                            "Heating LL Temp"

                    }
                }
                )

                // The cooling row takes its value from FreezeDetection1InputReading, and its title
                // is set by the listener below.
                list.add(ConfigDataDisplayComponent(
                    title = "Cooling LL Temp",
                    register = reg.FreezeDetection1InputReading()).apply {
                    additionalRegisters = listOf(
                        reg.AuroraOutputs()
                    )
                    dataType = ConfigDataType.TEMP
                    // This is the inverse test of the heating row, so for the same AuroraOutputs
                    // reading exactly one of the two liquid-line titles carries the star.
                    onDataRetrievedListener = {
                        title = if (it.AuroraOutputs().RvReversingValve().toBoolean())
                            "* Cooling LL Temp"
                        else
                            "Cooling LL Temp"

                    }
                }
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Saturated Evaporator",
                    register = reg.EvaporatorTempAidTool(),
                    dataType = ConfigDataType.TEMP)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Saturated Condenser",
                    register = reg.CondenserTemp(),
                    dataType = ConfigDataType.TEMP)
                )

                list.add(ConfigDataDisplayComponent(
                    title = "Superheat",
                    register = reg.SuperheatRefrigMonitor(),
                    dataType = ConfigDataType.TEMP_ABS)
                )


                // CoolingSubcooling is the main register, but the listener replaces the shown text
                // with whichever subcooling the valve state selects.
                list.add(ConfigDataDisplayComponent(
                    title = "Subcooling",
                    register = reg.CoolingSubcooling())
                    .apply {
                        // Discharge pressure and AuroraOutputs are requested so the listener can
                        // test them, and both subcooling registers are requested so either can be
                        // shown.
                        additionalRegisters = listOf(
                            reg.DischargePressureAidTool(),
                            reg.AuroraOutputs(),
                            reg.HeatingSubcooling(),
                            reg.CoolingSubcooling()
                        )

                        // A discharge pressure at or beyond ±9999 shows "N/A": for example, 9999
                        // or -9999 give N/A, while 9998.5 passes. Otherwise a true reversing valve
                        // shows CoolingSubcooling and a false one shows HeatingSubcooling, each
                        // through the register's toString. dataType is set to TEMP_ABS here, on
                        // every retrieval, rather than in the constructor.
                        onDataRetrievedListener = {
                            displayValue = if (-9999 >= it.DischargePressureAidTool().value().toDouble() || it.DischargePressureAidTool().value().toDouble() >= 9999)
                                "N/A"
                            else if (it.AuroraOutputs().RvReversingValve().toBoolean())
                                it.CoolingSubcooling().toString()
                            else
                                it.HeatingSubcooling().toString()

                            dataType = ConfigDataType.TEMP_ABS
                        }
                    }
                )
            }

            list
        }
}
