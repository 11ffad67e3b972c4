/*
 * Builds a read-only screen of timer values. Each ConfigDataDisplayComponent names the registers
 * it needs, and two of them set onDataRetrievedListener callbacks that compute displayValue from
 * the retrieved registers instead of showing the raw timer. The component list is built once, when
 * the object is constructed, in the order of the add calls, and it stays empty when abc is null.
 * Unit flags on abc decide which entries are added.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class Timers : ConfigScreenModel() {
    override val title = "Timers"
    override val reqSrcTag = ReqSrcTag.AdTlTimers

    /**
     * This must be declared above components, because Kotlin initializes properties in declaration
     * order and components adds it. When abc is null it has no extra register and no listener, but
     * then it is never added either.
     */
    private val reheatDelayComponent = ConfigDataDisplayComponent(
        title = "Reheat Delay",
        register = reg.HotGasReheatTimer()
    ).apply {
        if (abc != null) {
            // The DIP switch register is fetched with the timer so the listener can read both from
            // the same retrieval.
            additionalRegisters = listOf(
                reg.DipSwitchSettings().Sw2_8Reheat()
            )

            // Shows 30 minus the counter, so a register value of 12 displays "18". The entry is
            // hidden when Sw2_8Reheat reads true or abc reports a 7 series unit.
            onDataRetrievedListener = {
                val disabled = it.DipSwitchSettings().Sw2_8Reheat().toBoolean()
                isHidden = disabled || abc!!.is7SeriesUnit

                displayValue = "${30 - it.HotGasReheatTimer().value().toInt()}"
            }
        }
    }

    override val components: List<ConfigComponent> = mutableListOf<ConfigComponent>().apply {
        if (abc != null) {
            add(ConfigVideoComponent("", video = TechTipVideosData.getVideoByWfiId("0112")))

            // Common components (all versions)
            add(
                ConfigDataDisplayComponent(
                    title = "Test Mode Timer",
                    register = reg.TestModeTimeout()
                )
            )

            add(
                ConfigDataDisplayComponent(
                    title = "Random Start Delay",
                    register = reg.PowerUpTimer()
                )
            )

            add(
                ConfigDataDisplayComponent(
                    title = "Compressor ASC Delay",
                    register = reg.CurrentAntiShortCycleDelayForCompressorLowSpeed()
                )
            )

            add(
                ConfigDataDisplayComponent(
                    title = "Minimum Run Time",
                    register = reg.MinimumRunTime()
                )
            )

            // Components not shown for water to water units
            if (!abc!!.isWaterToWaterUnit) {
                add(
                    ConfigDataDisplayComponent(
                        title = "Blower Off Delay",
                        register = reg.BlowerOffTimeCountdownTimer()
                    )
                )
            }

            // Auxiliary/Electric heat stage components
            val auxHeatStageComponent = ConfigDataDisplayComponent(
                title = "Auxiliary/Electric Heat Stage",
                register = reg.TimeDelayBetweenHeatStages()
            ).apply {
                // Input and output states are fetched with the stage timer because the shown delay
                // depends on which calls and outputs are active.
                additionalRegisters = listOf(
                    reg.AuroraInputs(),
                    reg.AuroraOutputs()
                )

                onDataRetrievedListener = {
                    // Retrieve common register values used in determining displayed value
                    val heatStageDelay = it.TimeDelayBetweenHeatStages().value()
                    val y1On = it.AuroraInputs().Y1HeatCoolStage1().toBoolean()
                    val y2On = it.AuroraInputs().Y2HeatCoolStage2().toBoolean()
                    val w3On = it.AuroraInputs().WHeatStage3orEmergencyHeat().toBoolean()
                    val eh1On = it.AuroraOutputs().Eh1ElectricHeat1().toBoolean()
                    val lockoutOn = it.AuroraOutputs().LLockout().toBoolean()

                    // Register state combinations used in determining delay settings
                    val w3OnOnly = w3On && !y1On && !y2On
                    val lockoutAndStage2or3 = lockoutOn && (y2On || w3On)
                    val stage1or2 = y1On || y2On

                    // Determine the stage delay needed based on the current state
                    var stageDelay = "0"
                    if (eh1On) {
                        // This is checked only while EH1 is on; otherwise "0" is shown. W alone,
                        // or lockout with Y2 or W, targets 130, so a timer of 100 displays "30".
                        // Otherwise, with no lockout and Y1 or Y2 on together with W, the target
                        // is 310, so a timer of 200 displays "110". A timer at or above its target
                        // falls through to "0".
                        if (heatStageDelay < 130 && (w3OnOnly || lockoutAndStage2or3)) {
                            stageDelay = "${130 - heatStageDelay}"
                        } else if (heatStageDelay < 310 && !lockoutOn && stage1or2 && w3On) {
                            stageDelay = "${310 - heatStageDelay}"
                        }
                    }
                    displayValue = stageDelay
                }
            }
            add(auxHeatStageComponent)

            add(
                ConfigDataDisplayComponent(
                    title = "SO Valve Delay",
                    register = reg.WaterSlowOpeningTimer()
                )
            )

            // Components not shown for water to water units
            if (!abc!!.isWaterToWaterUnit) {
                // This entry is added last and only for units that are not water-to-water. Its
                // listener can still hide it after data arrives.
                add(reheatDelayComponent)
            }
        }
    }
}
