/*
 * Builds a read-only status screen as a list of display components, each bound to a register taken
 * from reg. The list is filled once in init and only when abc is non-null; otherwise it stays
 * empty. The order of the add calls is the order of the list. Three entries also name additional
 * registers and set a listener that derives displayValue from the retrieved data, rather than
 * showing the primary register as it is.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstCommStatus : ConfigScreenModel() {
    override val title: String = "Status"
    override val reqSrcTag = ReqSrcTag.TstCommStatus
    override val components: List<ConfigComponent>

    init {
        components = ArrayList<ConfigComponent>().apply {
            if (abc != null) {
                // Mode of Operation -- read-only
                add(ConfigDataDisplayComponent("Mode", reg.ModeOfOperation()))

                // Compressor (VSP speed on 7 series units, otherwise combined CC1/2 status)
                add(ConfigDataDisplayComponent("Compressor", reg.AuroraOutputs()).apply {
                    // The listener reads VspControlCompSpeedActual from regData, so that register
                    // is requested alongside the primary AuroraOutputs register.
                    additionalRegisters = listOf(reg.VspControlCompSpeedActual())
                    // For a 7 series unit the row shows the actual compressor speed. For any other
                    // unit it shows the combined CC1/CC2 status from AuroraOutputs.
                    onDataRetrievedListener = { regData ->
                        displayValue = if (abc.is7SeriesUnit) regData.VspControlCompSpeedActual().toText() else regData.AuroraOutputs().CombinedCc1Cc2Status().toText()
                    }
                })

                // Fan (blower current speed)
                add(ConfigDataDisplayComponent("Fan", reg.BlowerCurrentSpeed()))

                // Aux Heat (Combined Elec Heat Status)
                add(ConfigDataDisplayComponent("Aux Heat", reg.AuroraOutputs().CombinedElectricHeatStatus()))

                // Room Temp -- read-only
                add(ConfigDataDisplayComponent("Room Temp", reg.TStatRoomTemp(), ConfigDataType.TEMP))

                // Remote Temp
                // Note, this value is only shown if the Remote Sensor setting is 2 or 3
                add(ConfigDataDisplayComponent("Remote Temp", reg.TStatExternalTemp()).apply {
                    // The sensor-setting register is fetched with the temperature because the
                    // listener chooses what to show from its RemoteSensor field.
                    additionalRegisters = listOf(reg.TStatTempOffsetsRemoteSensorSettings())
                    dataType = ConfigDataType.TEMP
                    onDataRetrievedListener = { regData ->
                        val temp = regData.TStatExternalTemp().value().toDouble().toString()
                        displayValue = when (regData.TStatTempOffsetsRemoteSensorSettings().RemoteSensor().value()) {
                            // Settings 2 and 3 show the temperature, and any other setting shows
                            // "--". The Outdoor Temp row reads the same register but shows it only
                            // under setting 1, so at most one of the two rows shows a number.
                            2u,3u -> temp
                            else -> "--"
                        }
                    }
                })

                // Outdoor Temp
                // Note, this value is only shown if the Remote Sensor setting is 1
                add(ConfigDataDisplayComponent("Outdoor Temp", reg.TStatExternalTemp()).apply {
                    additionalRegisters = listOf(reg.TStatTempOffsetsRemoteSensorSettings())
                    dataType = ConfigDataType.TEMP
                    onDataRetrievedListener = { regData ->
                        val temp = regData.TStatExternalTemp().value().toDouble().toString()
                        displayValue = when (regData.TStatTempOffsetsRemoteSensorSettings().RemoteSensor().value()) {
                                1u -> temp
                                else -> "--"
                            }
                    }
                })

                // Active Fault
                add(ConfigDataDisplayComponent("Active Fault", reg.TStatActiveFault()))
            }
        }
    }
}
