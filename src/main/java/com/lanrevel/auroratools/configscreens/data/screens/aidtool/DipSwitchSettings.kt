/*
 * Describes the DIP switch screen: a tutorial video, the override display, then one component for
 * each switch from 1 to 8, each bound to a bit of the DipSwitchSettings register. Switches 4 and 5
 * share the accessory setting, so each one attaches the other's register and sets its own label
 * from both bits once data arrives. Nothing is added when abc is null.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDipSwitchComponent
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class DipSwitchSettings : ConfigScreenModel() {
    override val title = "DIP Switch Settings"
    override val reqSrcTag = ReqSrcTag.AdTlDipSwitchSettings

    override val components: List<ConfigComponent> = buildList {
        abc?.also {
            add(ConfigVideoComponent("", TechTipVideosData.getVideoByWfiId("0107")))
            add(ConfigDataDisplayComponent("DIP Switch:", reg.DipSwitchOverride()))
            add(ConfigInfoTextComponent(""))
            add(ConfigDipSwitchComponent("1", "FP1", reg.DipSwitchSettings().Sw2_1Fp1FreezeDetection()))
            add(ConfigDipSwitchComponent("2", "FP2", reg.DipSwitchSettings().Sw2_2Fp2FreezeDetection()))
            add(ConfigDipSwitchComponent("3", "RV", reg.DipSwitchSettings().Sw2_3ReversingValve()))

            // Sw2_5 is attached as an additional register because the listener below derives the
            // label from both Sw2_4 and Sw2_5.
            add(ConfigDipSwitchComponent("4", "AR",
                reg.DipSwitchSettings().Sw2_4Accessory1()).apply {
                    additionalRegisters = listOf(reg.DipSwitchSettings().Sw2_5Accessory2())
                    // Reads both bits from the retrieved data passed in as it. The label is "Slow
                    // Opening" only when Sw2_4 is on and Sw2_5 is off; every other combination
                    // shows "Cycle With".
                    onDataRetrievedListener = {
                        val sw4 = it.DipSwitchSettings().Sw2_4Accessory1().toBoolean()
                        val sw5 = it.DipSwitchSettings().Sw2_5Accessory2().toBoolean()
                        displayValue = if (sw4 && !sw5) {
                            "Slow Opening"
                        } else {
                            "Cycle With"
                        }
                    }
            })

            // Mirrors switch 4 with the roles swapped: the primary register is Sw2_5 and the
            // additional one is Sw2_4.
            add(ConfigDipSwitchComponent("5", "AR",
                reg.DipSwitchSettings().Sw2_5Accessory2()).apply {
                    additionalRegisters = listOf(reg.DipSwitchSettings().Sw2_4Accessory1())
                    // Maps the two bits to one of four labels, taking Sw2_4 first and Sw2_5
                    // second: off/off gives Compressor, off/on gives T-Stat Humidification, on/off
                    // gives Water Valve and on/on gives Blower.
                    onDataRetrievedListener = {
                        val sw5 = it.DipSwitchSettings().Sw2_4Accessory1().toBoolean()
                        val sw6 = it.DipSwitchSettings().Sw2_5Accessory2().toBoolean()
                        displayValue = if (!sw5 && !sw6) {
                            "Compressor"
                        } else if (!sw5 && sw6) {
                            "T-Stat Humidification"
                        } else if (sw5 && !sw6) {
                            "Water Valve"
                        } else {
                            "Blower"
                        }
                    }
            })

            add(ConfigDipSwitchComponent("6", "CC", reg.DipSwitchSettings().Sw2_6CcOperation()))
            add(ConfigDipSwitchComponent("7", "LO", reg.DipSwitchSettings().Sw2_7LockoutAndAlarmOutputs()))
            add(ConfigDipSwitchComponent("8", "DH/RH", reg.DipSwitchSettings().Sw2_8Reheat()))
        }
    }
}
