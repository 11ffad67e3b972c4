/*
 * Builds the performance monitor screen of temperature, flow, brine, heat and pressure readings,
 * with titles and registers picked from the unit type reported by abc. Titles are decided first.
 * Then the common rows are added, and after them the air-temperature rows, only when their title
 * is non-null. Two rows fetch extra registers and rewrite their own title or prefix in a listener
 * each time data arrives. With abc null the screen has no rows.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

internal class PerformanceMonitor : ConfigScreenModel() {
    override val title = "Performance Monitor"
    override val reqSrcTag = ReqSrcTag.AdTlPerformanceMonitor
    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            if (abc != null)
            {
                // Determine the Entering Water Temp component title
                var enteringWaterTempTitle: String = "Entering Water Temp"
                // The else pairs with the inner if, so only water-to-water units change the title.
                // ABC B on a dual-ABC unit gets the load wording, any other water-to-water unit
                // gets the source wording, and all other units keep the default.
                if (abc.isWaterToWaterUnit)
                    if (abc.supportsDualABC && abc.isAbcB)
                        enteringWaterTempTitle = "Entering Load Water Temp"
                    else
                        enteringWaterTempTitle = "Entering Source Water Temp"

                // Determine the Leaving Water Temp component title
                var leavingWaterTempTitle: String = "Leaving Water Temp"
                if (abc.isWaterToWaterUnit)
                    if (abc.supportsDualABC && abc.isAbcB)
                        leavingWaterTempTitle = "Leaving Load Water Temp"
                    else
                        leavingWaterTempTitle = "Leaving Source Water Temp"

                // Determine the Entering Air Temp component title
                var enteringAirTempTitle: String? = "Entering Air Temp"
                // On a dual-ABC water-to-water unit both air rows are dropped by setting their
                // titles to null; a single-ABC water-to-water unit keeps the rows but titles them
                // as load water temperatures.
                if (abc.isWaterToWaterUnit)
                    if (abc.supportsDualABC)
                        enteringAirTempTitle = null
                    else
                        enteringAirTempTitle = "Entering Load Water Temp"

                // Determine the Leaving Air Temp component title
                var leavingAirTempTitle: String? = "Leaving Air Temp"
                if (abc.isWaterToWaterUnit)
                    if (abc.supportsDualABC)
                        leavingAirTempTitle = null
                    else
                        leavingAirTempTitle = "Leaving Load Water Temp"

                // Create the components that are common regardless of the unit type
                add(ConfigDataDisplayComponent(
                    enteringWaterTempTitle,
                    reg.EnteringWaterTemp(),
                    ConfigDataType.TEMP
                ))
                add(ConfigDataDisplayComponent(
                    leavingWaterTempTitle,
                    reg.LeavingWaterTemp(),
                    ConfigDataType.TEMP
                ))
                add(ConfigDataDisplayComponent("WaterFlow", reg.WaterFlowRate()))
                add(ConfigDataDisplayComponent("Brine", reg.LiquidDensityFactor()))
                // Fetches the rejection value and the outputs alongside extraction so the listener
                // can choose between them. Example: with the reversing valve output on, the row
                // reads Heat of Rejection and shows the HeatOfRejection value; with it off, it
                // reads Heat of Extraction.
                add(ConfigDataDisplayComponent("Heat of Extraction", reg.HeatOfExtraction()).apply {
                    dataType = ConfigDataType.HE_HR
                    additionalRegisters = listOf(
                        reg.HeatOfRejection(),
                        reg.AuroraOutputs()
                    )
                    onDataRetrievedListener = { regData ->
                        val isHeatOfRejection = regData.AuroraOutputs().RvReversingValve().toBoolean()
                        displayValue = if (isHeatOfRejection)
                            regData.HeatOfRejection().toString()
                        else
                            regData.HeatOfExtraction().toString()
                        title = "Heat of ${if (isHeatOfRejection) "Rejection" else "Extraction"}"
                    }
                })
                add(ConfigDataDisplayComponent("Loop Pressure", reg.LoopPumpPressure()).apply {
                    dataType = ConfigDataType.PRESSURE
                    // The prefix is replaced on every update with whatever
                    // overPressureIndicatorOrNull returns, null included, so an earlier indicator
                    // is not kept.
                    onDataRetrievedListener = { regData ->
                        val overPressureIndicator = regData.LoopPumpPressure().overPressureIndicatorOrNull
                        textBeforeDataValue = overPressureIndicator
                    }
                })
                if (enteringAirTempTitle != null)
                {
                    // Typed as RegSignedInt16, so every branch must return that type. Other units
                    // use the iz2 zone 1 room temperature when iz2 is connected on a 7 or 5 series
                    // unit, and the thermostat room temperature otherwise. Water-to-water units
                    // use the outdoor air temperature unless they are 7 series.
                    val enteringAirTempRegister: RegSignedInt16 =
                        if (!abc.isWaterToWaterUnit)
                            if (abc.devices.iz2.isConnected && (abc.is7SeriesUnit || abc.is5SeriesUnit))
                                reg.Iz2Zone1RoomTempAidTool()
                            else
                                reg.TStatRoomTemp()
                        else // Must be Water to Water
                            if (!abc.is7SeriesUnit)
                                reg.TStatOutdoorAirTemp()
                            else // Must be a 7 Series
                                reg.DanfossEEV2AirTemp()

                    add(ConfigDataDisplayComponent(
                        enteringAirTempTitle,
                        enteringAirTempRegister,
                        ConfigDataType.TEMP
                    ))
                }
                if (leavingAirTempTitle != null)
                {
                    // Typed as RegSensorKitValue; 7 series units of any type read
                    // DanfossEEV2AirTemp, and all others read LeavingAirTempAidTool.
                    val leavingAirTempRegister: RegSensorKitValue =
                        if (!abc.is7SeriesUnit)
                            reg.LeavingAirTempAidTool()
                        else // Must be a 7 Series
                            reg.DanfossEEV2AirTemp()

                    add(ConfigDataDisplayComponent(
                        leavingAirTempTitle,
                        leavingAirTempRegister,
                        ConfigDataType.TEMP
                    ))
                }
            }
        }
    }
}
