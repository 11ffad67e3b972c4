/*
 * Defines a screen model of variable-speed refrigerant sensor readings, with one display component
 * per register taken from reg. The list is built once at construction and stays empty if abc is
 * null at that moment. Three rows attach listeners that run on retrieved register data. Two of
 * them retitle their row and one swaps its shown value, all based on the reversing valve flag in
 * AuroraOutputs.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class VsSensorsAndRef : ConfigScreenModel() {
    override val reqSrcTag: ReqSrcTag = ReqSrcTag.AdTlVsSensorsAndRef
    override val title: String = "VS Sensors and Reference"
    override val components: List<ConfigComponent> = ArrayList<ConfigComponent>().apply {
        // Components are only created when abc is present, so a null abc gives an empty screen
        // instead of a failure.
        if (abc != null) {
            add(ConfigDataDisplayComponent(
                "Discharge Pressure", reg.DanfossAocDischargePressure(), ConfigDataType.PRESSURE
            ))
            add(ConfigDataDisplayComponent(
                "Discharge Temp", reg.DanfossAocDischargeTemperature(), ConfigDataType.TEMP
            ))
            add(ConfigDataDisplayComponent(
                "Suction Pressure", reg.DanfossAocSuctionPressure(), ConfigDataType.PRESSURE
            ))
            // The suction temperature row is bound to the EEV2 S2 temperature register, not to a
            // register named for suction.
            add(ConfigDataDisplayComponent(
                "Suction Temp", reg.DanfossEEV2S2Temp(), ConfigDataType.TEMP
            ))

            // Heating Liquid Line
            add(ConfigDataDisplayComponent(
                "Heating LL Temp", reg.HeatingLiquidLineTemp()
            ).apply {
                // AuroraOutputs is listed here because the listener below reads its reversing
                // valve flag from regData.
                additionalRegisters = listOf(reg.AuroraOutputs())
                dataType = ConfigDataType.TEMP
                // The title gets a star when the reversing valve flag is false and returns to the
                // plain title when it is true, so the label follows each new reading.
                onDataRetrievedListener = { regData ->
                    title = if (!regData.AuroraOutputs().RvReversingValve().toBoolean()) "* Heating LL Temp" else "Heating LL Temp"
                }
            })

            // Cooling Liquid Line
            add(ConfigDataDisplayComponent(
                "Cooling LL Temp", reg.FreezeDetection1InputReading()
            ).apply {
                additionalRegisters = listOf(reg.AuroraOutputs())
                dataType = ConfigDataType.TEMP
                // This mirrors the heating row with the test inverted, so on any reading exactly
                // one of the two liquid line titles carries the star.
                onDataRetrievedListener = { regData ->
                    title = if (regData.AuroraOutputs().RvReversingValve().toBoolean()) "* Cooling LL Temp" else "Cooling LL Temp"
                }
            })

            add(ConfigDataDisplayComponent(
                "Saturated Evaporator", reg.DanfossEEV2EvapTemp(), ConfigDataType.TEMP
            ))
            add(ConfigDataDisplayComponent(
                "Saturated Condenser", reg.CondenserTemp(), ConfigDataType.TEMP
            ))
            add(ConfigDataDisplayComponent(
                "Superheat", reg.DanfossEEV2Superheat(), ConfigDataType.TEMP_ABS
            ))
            add(ConfigDataDisplayComponent(
                "EEV Open", reg.DanfossEev2OpenPercent()
            ))

            add(ConfigDataDisplayComponent(
                "Subcooling", reg.CoolingSubcooling()
            ).apply {
                // Both subcooling registers are requested so the listener can choose between them,
                // while CoolingSubcooling stays the row's primary register.
                additionalRegisters = listOf(reg.AuroraOutputs(), reg.HeatingSubcooling(), reg.CoolingSubcooling())
                // Example: with the valve flag true the row shows the CoolingSubcooling value, and
                // with it false it shows HeatingSubcooling, converted with toString either way.
                onDataRetrievedListener = { regData ->
                    displayValue = if (regData.AuroraOutputs().RvReversingValve().toBoolean())
                        regData.CoolingSubcooling().toString() else regData.HeatingSubcooling().toString()
                }
                dataType = ConfigDataType.TEMP_ABS
            })

            add(ConfigDataDisplayComponent(
                "Compressor Ambient", reg.DanfossAocAmbientTemp(), ConfigDataType.TEMP
            ))
            add(ConfigDataDisplayComponent(
                "VS Drive EWT", reg.DanfossAocEnteringWaterTempDegF(), ConfigDataType.TEMP
            ))
        }
    }
}
