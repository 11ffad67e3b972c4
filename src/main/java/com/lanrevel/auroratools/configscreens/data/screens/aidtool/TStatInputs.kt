/*
 * Builds a thermostat inputs screen made of two tech-tip videos looked up by id, a status display
 * of TStatOverride, spinners for each thermostat input bit, and a button that writes to
 * TStatOverride. Rows are created once, when the instance is constructed, and only when abc is
 * non-null. Only the dehumidification spinner reacts to fetched data, and it does so only to
 * change its title.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigActionButtonComponent
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class TStatInputs: ConfigScreenModel() {
    override val title = "Thermostat Inputs"
    override val reqSrcTag = ReqSrcTag.AdTlTstatInputs

    override val components =
        mutableListOf<ConfigComponent>().also {list ->
            abc?.also { _ ->
                list += ConfigVideoComponent(
                    title = "",
                    video = TechTipVideosData.getVideoByWfiId("0113")
                )
                list += ConfigVideoComponent(
                    title = "",
                    video = TechTipVideosData.getVideoByWfiId("0110")
                )
                // Shows the current override register value, which is the same register the button
                // at the end writes.
                list += ConfigDataDisplayComponent(
                    title = "Status",
                    register = reg.TStatOverride()
                )
                // The input spinners are bound directly to single bits of AuroraInputs and have no
                // listener.
                list += ConfigSpinnerComponent(
                    title = "Y1",
                    register = reg.AuroraInputs().Y1HeatCoolStage1()
                )
                list += ConfigSpinnerComponent(
                    title = "Y2",
                    register = reg.AuroraInputs().Y2HeatCoolStage2()
                )
                list += ConfigSpinnerComponent(
                    title = "W",
                    register = reg.AuroraInputs().WHeatStage3orEmergencyHeat()
                )

                // Starts with an empty title, which the listener fills in once the reheat dip
                // switch has been fetched through additionalRegisters.
                list += ConfigSpinnerComponent(
                    title = "",
                    register = reg.AuroraInputs().DhDehumidification()
                ).also { item ->
                    item.additionalRegisters = listOf(reg.DipSwitchSettings().Sw2_8Reheat())
                    // The title is "DH" when switch 2-8 reads true or the unit is 7 series, and
                    // "DH/RH" otherwise, so a 7 series unit never shows the reheat label.
                    item.onDataRetrievedListener =
                        { regData: AbcRegisters ->
                            item.title =
                                if (regData.DipSwitchSettings().Sw2_8Reheat().toBoolean()
                                    || abc.is7SeriesUnit
                                ) {
                                    "DH"
                                } else {
                                    "DH/RH"
                                }
                        }
                }

                list += ConfigSpinnerComponent(
                    title = "G",
                    register = reg.AuroraInputs().GFan()
                )
                list += ConfigSpinnerComponent(
                    title = "O",
                    register = reg.AuroraInputs().OReversingValve()
                )
                // Disable tstat override
                list += ConfigActionButtonComponent(
                    "Disable Override",
                    reg.TStatOverride(),
                    listOf(0x7fff.toString()) // Set Override register to Disabled mode
                )
            }
        }
}
