/*
 * Defines a screen model of variable-speed drive service readings, built once at construction with
 * one display component per register and left empty when abc is null. Only the two temperature
 * rows pass a ConfigDataType, and the other six are created without one.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class VsService : ConfigScreenModel() {
    override val reqSrcTag: ReqSrcTag = ReqSrcTag.AdTlVsService
    override val title: String = "VS Service"
    override val components: List<ConfigComponent> = ArrayList<ConfigComponent>().apply {
        if (abc != null) {
            // The voltage rows come first (drive supply, line and DC link), none with a data type
            // argument.
            add(ConfigDataDisplayComponent(
                "Drive Supply Voltage", reg.DanfossMocSupplyVoltage()
            ))
            add(ConfigDataDisplayComponent(
                "Line Voltage", reg.DanfossAocLineVoltage()
            ))
            add(ConfigDataDisplayComponent(
                "UDC Voltage", reg.DanfossMocDCLinkVoltage()
            ))
            add(ConfigDataDisplayComponent(
                "Compressor Power", reg.DanfossMocCompressorPower()
            ))
            add(ConfigDataDisplayComponent(
                "Thermo Power", reg.DanfossAocPowerPct()
            ))
            // The inverter and drive temperatures are the only rows on this screen marked TEMP.
            add(ConfigDataDisplayComponent(
                "Inverter Temp", reg.DanfossMocInverterTemp(), ConfigDataType.TEMP
            ))
            add(ConfigDataDisplayComponent(
                "Drive Temp", reg.DanfossAocDriveTempDegF(), ConfigDataType.TEMP
            ))
            add(ConfigDataDisplayComponent(
                "Drive Fan Speed", reg.DanfossMocInternalFanSpeed()
            ))
        }
    }
}
