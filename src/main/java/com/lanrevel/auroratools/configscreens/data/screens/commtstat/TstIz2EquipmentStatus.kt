/*
 * Builds a read-only equipment status screen that sets what the zones call for beside what the
 * unit actually runs. It covers mode, compressor speed and fan for each side, then demands,
 * dehumidification values, staging, aux heat, damper and compressor type. Every row is a data
 * display bound to a register except Fan Staging, which is fixed text. abc.is7SeriesUnit, read
 * once at construction, picks the compressor-speed registers and the fan staging text. With abc
 * null the list is empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayStaticComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstIz2EquipmentStatus : ConfigScreenModel() {
    override val title = "Equipment Status"
    override val reqSrcTag = ReqSrcTag.TstIz2EquipmentStatus
    override val components : List<ConfigComponent>

    init {
        val list = mutableListOf<ConfigComponent>()
        // No check of abc.devices.iz2 is made here; only abc being non-null gates the rows.
        if (abc != null) {
            list.add(
                ConfigDataDisplayComponent(
                    "Zone Call Mode",
                    reg.Iz2ActiveOutputCall().OutputMode() as RegGeneric
                )
            )

            // For 7-series units the call speed comes from Iz2ActiveOutputCall().CompressorCall();
            // otherwise it comes from the combined Y1/Y2 thermostat output status. The choice is
            // fixed when the screen is built.
            val zoneCallCompSpeed = ConfigDataDisplayComponent(
                "Zone Call Comp Speed",
                if ( abc.is7SeriesUnit ) { reg.Iz2ActiveOutputCall().CompressorCall() as RegGeneric }
                else { reg.Iz2TStatOutputs().CombinedY1Y2Status() as RegGeneric }
            )
            list.add(zoneCallCompSpeed)

            list.add(
                ConfigDataDisplayComponent(
                    "Zone Call Fan %",
                    reg.Iz2ActiveOutputCall().FanCall() as RegGeneric
                )
            )

            list.add(
                ConfigDataDisplayComponent(
                    "Actual Mode",
                    reg.ModeOfOperation() as RegGeneric
                )
            )

            // This row is chosen by the same flag as the zone call row. 7-series units read
            // VspControlCompSpeedActual, and others read the combined CC1/CC2 output status.
            val actualCompSpeed = ConfigDataDisplayComponent(
                "Actual Comp Speed",
                if ( abc.is7SeriesUnit ) { reg.VspControlCompSpeedActual() as RegGeneric }
                else { reg.AuroraOutputs().CombinedCc1Cc2Status() as RegGeneric }
            )
            list.add(actualCompSpeed)

            list.add(
                ConfigDataDisplayComponent(
                    "Actual Fan Speed",
                    reg.BlowerCurrentSpeed() as RegGeneric
                )
            )

            list.add(
                ConfigDataDisplayComponent(
                    "Unit Demand",
                    reg.Iz2InternalDemand().CompressorDemand() as RegGeneric
                )
            )

            list.add(
                ConfigDataDisplayComponent(
                    "Fan Demand",
                    reg.Iz2InternalDemand().FanDemand() as RegGeneric
                )
            )

            list.add(
                ConfigDataDisplayComponent(
                    "Dehumidification Setpoint",
                    reg.Iz2HumidificationSetpoints().DehumidificationSp() as RegGeneric
                )
            )

            list.add(
                ConfigDataDisplayComponent(
                    "Dehumidification Relative Humidity",
                    reg.Iz2RelativeHumidity() as RegGeneric
                )
            )

            list.add(
                ConfigDataDisplayComponent(
                    "Dehumidification Status",
                    reg.Iz2TStatOutputs().DHDehumidification() as RegGeneric
                )
            )

            // Heat and Cool Staging are shown here as plain displays of the same Iz2Config fields
            // that TstIz2Config edits with spinners.
            list.add(
                ConfigDataDisplayComponent(
                    "Heat Staging",
                    reg.Iz2Config().HeatStaging() as RegGeneric
                )
            )

            list.add(
                ConfigDataDisplayComponent(
                    "Cool Staging",
                    reg.Iz2Config().CoolStaging() as RegGeneric
                )
            )

            // This row is a static string, not a register. It shows "Comp" for 7-series units and
            // "N/A" otherwise, and does not update after construction.
            val fanStaging = ConfigDataDisplayStaticComponent(
                "Fan Staging",
                if ( abc.is7SeriesUnit ) { "Comp" } else { "N/A" }
            )
            list.add(fanStaging)

            list.add(
                ConfigDataDisplayComponent(
                    "Aux Heat",
                    reg.AuroraOutputs().CombinedElectricHeatStatus() as RegGeneric
                )
            )

            // Damper likewise mirrors the DamperType field that TstIz2Config sets.
            list.add(
                ConfigDataDisplayComponent(
                    "Damper",
                    reg.Iz2Config().DamperType() as RegGeneric
                )
            )

            // Comp Type reads the same AbcType register that TstIz2Config labels Equipment Type.
            list.add(
                ConfigDataDisplayComponent(
                    "Comp Type",
                    reg.AbcType() as RegGeneric
                )
            )
        }

        components = list
    }
}
