/*
 * Defines the troubleshooting walk for an ECM blower that will not start, as a fixed list of
 * screen models keyed by resource ids. Each screen holds display components (rendered markdown,
 * asset images, live register readouts) and destinations: positive and negative for yes/no
 * answers, neutral for a single onward or exit button. Screens link only through destination ids,
 * so list order is not walk order. Two screens read controller registers: `registers` names the
 * group to fetch, a register check component rewrites its text from the data, and
 * `onRegisterEvaluationListener` picks `neutralDest` from one bit.
 */
package com.lanrevel.auroratools.ui.tshootflow.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.registers.RegAuroraInputs
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.tshootflow.components.TShootImageComponent
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.components.TShootRegisterCheckComponent
import com.lanrevel.auroratools.tshootflow.models.NextDestNegative
import com.lanrevel.auroratools.tshootflow.models.NextDestNeutral
import com.lanrevel.auroratools.tshootflow.models.NextDestPositive
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel

import splitties.init.appCtx

/**
 * Singleton whose `screens` list is built once, on first access, so every screen object and its
 * rendered text is shared for the life of the process.
 */
object EcmBlowerWillNotStart {

    /**
     * Shared renderer; every static string below is converted to markdown once, during object
     * initialization, not each time a screen is shown.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    /**
     * Used only to create register descriptors for the `registers` lists; the values checked by
     * the listeners come from the `regData` argument, not from this instance.
     */
    private val reg = AbcRegisters()

    /**
     * Walk for the first branch: begin (yes) → test mode → override G → does blower start. A "no"
     * there goes to the G input check and then the blower output check. If both bits are on, the
     * walk runs through the F–C, P13 and harness voltage checks.
     */
    val screens: List<TShootFlowModel> = listOf(

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_begin).apply {
            // Two text blocks and a wiring photo; the answer to the voltage question decides the
            // branch.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        "### Check for correct voltage between orange and brown wires at blower motor (violet and blue if electric heat is installed)."
                    )
                ),
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("Is the voltage correct?")
                ),
                TShootImageComponent(
                    assetImagePath = "tshoot_flow/ecm_blower/blower_motor_voltage_check.png"
                )
            )
            // Correct supply voltage sends the technician on to board-level checks, starting with
            // test mode.
            positiveDest = NextDestPositive(
                destId = R.id.ts_flow_ecm_blower_no_start_put_control_in_test_mode
            )
            negativeDest = NextDestNegative(
                destId = R.id.ts_flow_ecm_blower_no_start_correct_wiring_power_supply_issue
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_correct_wiring_power_supply_issue).apply {
            // Dead end for a bad supply; the only button restarts the flow.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        "### Wiring or power supply issue. Correct and re-test.")
                )
            )
            // Terminal screen. isRestart leaves the flow instead of moving to another screen.
            neutralDest = NextDestNeutral(
                destId = R.id.ts_flow_dummy_restart,
                buttonText = "Exit/Restart",
                isRestart = true
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_manual_operation_activate_g).apply {
            // Reached only from the test mode screen, so the override is made with the board
            // already in test mode.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        "### With the AID Tool go to the “Thermostat Inputs” Menu under “Diagnostics” and over-ride the “G” input to ON")
                )
            )
            // No question is asked here, so a single neutral button advances to the observation
            // step.
            neutralDest = NextDestNeutral(
                destId = R.id.ts_flow_ecm_blower_no_start_does_blower_start
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_put_control_in_test_mode).apply {
            // Listed after the override screen but visited before it, because the begin screen's
            // positive destination points here.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        "### Put the board into test mode by holding SW1 for 2-5 seconds.")
                )
            )
            neutralDest = NextDestNeutral(
                destId = R.id.ts_flow_ecm_blower_no_start_manual_operation_activate_g
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_does_blower_start).apply {
            // Forcing G isolates the thermostat: if the blower runs on a forced G, the board and
            // motor can drive it.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("### Does the blower start?")
                )
            )
            // Blower runs under override, so the fault is in the thermostat or its wiring.
            positiveDest = NextDestPositive(
                destId = R.id.ts_flow_ecm_blower_no_start_tstat_wiring_problem
            )
            // Blower stays off even with G forced, so the walk moves to reading the board's own
            // state.
            negativeDest = NextDestNegative(
                destId = R.id.ts_flow_ecm_blower_no_start_tstat_inputs_is_g_on
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_tstat_wiring_problem).apply {
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        "### There is a problem with the thermostat or thermostat wiring.")
                )
            )
            neutralDest = NextDestNeutral(
                destId = R.id.ts_flow_dummy_restart,
                buttonText = "Exit/Restart",
                isRestart = true
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_tstat_inputs_is_g_on).apply {
            // Only the inputs register group is requested; both listeners on this screen read it
            // from the fetched data.
            registers = mutableListOf(reg.AuroraInputs())
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("### In Thermostat Inputs is \"G\" ON?")
                ),
                TShootRegisterCheckComponent().apply {
                    // Replaces this component's placeholder text with the live bit, e.g.
                    // "Thermostat Input "G" is ..." filled from `toBooleanString()`. The casts
                    // assume `AuroraInputs()` and `GFan()` return these concrete types; any other
                    // type throws `ClassCastException`.
                    onDataRetrievedListener = { regData: AbcRegisters ->
                        val regAuroraInputs = regData.AuroraInputs() as RegAuroraInputs
                        val regG = regAuroraInputs.GFan() as RegBitSingle
                        val regGBoolString = regG.toBooleanString()

                        markdownText = markwon.toMarkdown("Thermostat Input \"G\" is $regGBoolString.")
                    }
                },
            )
            // Nothing in this screen sets `neutralDest` until this listener runs. It then sets it
            // from the same G bit. Example: bit true → blower output check; bit false → the board
            // is not seeing G, so it routes to the replace-board exit.
            onRegisterEvaluationListener = { regData: AbcRegisters ->
                val regAuroraInputs = regData.AuroraInputs() as RegAuroraInputs
                val regG = regAuroraInputs.GFan() as RegBitSingle

                neutralDest = if (regG.toBoolean()) {
                    NextDestNeutral(
                        destId = R.id.ts_flow_ecm_blower_no_start_is_system_outputs_blower_on
                    )
                }
                else {
                    NextDestNeutral(
                        destId = R.id.ts_flow_replace_abc_board_exit
                    )
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_is_system_outputs_blower_on).apply {
            // Requests only the outputs group, which is the one both listeners below read.
            registers = mutableListOf(reg.AuroraOutputs())
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("### In System Outputs is \"Blower\" ON?")
                ),
                TShootRegisterCheckComponent().apply {
                    // `AuroraOutputs()` is used without a cast, unlike the inputs screen, but the
                    // blower bit is still cast to `RegBitSingle`.
                    onDataRetrievedListener = { regData: AbcRegisters ->
                        val regAuroraOutputs = regData.AuroraOutputs()
                        val regBlower = regAuroraOutputs.FPscFanBlower() as RegBitSingle
                        val regBlowerBoolString = regBlower.toBooleanString()

                        markdownText = markwon.toMarkdown("System Output \"Blower\" is $regBlowerBoolString.")
                    }
                },
            )
            // Blower output on means the board is commanding the fan, so the walk checks the
            // supply and signal voltages next. Output off sends the technician to the
            // replace-board exit.
            onRegisterEvaluationListener = { regData: AbcRegisters ->
                val regAuroraOutputs = regData.AuroraOutputs()
                val regBlower = regAuroraOutputs.FPscFanBlower() as RegBitSingle

                neutralDest = if (regBlower.toBoolean()) {
                    NextDestNeutral(
                        destId = R.id.ts_flow_ecm_blower_no_start_check_f_c_voltage
                    )
                }
                else {
                    NextDestNeutral(
                        destId = R.id.ts_flow_replace_abc_board_exit
                    )
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_check_f_c_voltage).apply {
            // The range note string is resolved through `appCtx` when the object initializes, so
            // it reflects the resources in effect at that moment.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("### Check 24VAC between F and C on the board.")
                ),
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("Is it correct?")
                ),
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        appCtx.resources.getString(R.string.measuring_24vac_range_note)
                    )
                ),
                TShootImageComponent(
                    assetImagePath = "tshoot_flow/ecm_blower/24vac_f_and_c.png"
                )
            )
            // 24 VAC present between F and C leads to the speed signal voltage check.
            positiveDest = NextDestPositive(
                destId = R.id.ts_flow_ecm_blower_no_start_check_p13_1_p13_5_voltage
            )
            // Missing 24 VAC on F–C with the blower output on ends at board replacement.
            negativeDest = NextDestNegative(
                destId = R.id.ts_flow_replace_abc_board_exit
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_check_p13_1_p13_5_voltage).apply {
            // The chart image supplies the expected DC levels that the question refers to.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        "### Is the DC voltage on P13-1 and P13-5 correct? See for voltage levels.")
                ),
                TShootImageComponent(
                    assetImagePath = "tshoot_flow/ecm_blower/speed_dc_volts_chart.png"
                )
            )
            // Correct speed signals point past the board toward the harness.
            positiveDest = NextDestPositive(
                destId = R.id.ts_flow_ecm_blower_no_start_check_low_volt_ecm_harness
            )
            // Wrong DC levels on P13 are treated as a board fault, the same exit as the two
            // register checks.
            negativeDest = NextDestNegative(
                destId = R.id.ts_flow_replace_abc_board_exit
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_check_low_volt_ecm_harness).apply {
            // Last decision in the flow; both answers lead to terminal screens.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown(
                        "### Is the low volt ECM harness built correct?")
                )
            )
            positiveDest = NextDestPositive(
                destId = R.id.ts_flow_ecm_blower_no_start_troubleshoot_motor_module_and_motor
            )
            negativeDest = NextDestNegative(
                destId = R.id.ts_flow_ecm_blower_no_start_correct_or_replace_harness
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_correct_or_replace_harness).apply {
            // Terminal screen for a bad harness; it restarts the flow like the other exits.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("### Correct or replace harness.")
                )
            )
            neutralDest = NextDestNeutral(
                destId = R.id.ts_flow_dummy_restart,
                buttonText = "Exit/Restart",
                isRestart = true
            )
        },

        TShootFlowModel(R.id.ts_flow_ecm_blower_no_start_troubleshoot_motor_module_and_motor).apply {
            // Reached when supply, signals and harness all check good, leaving the motor module
            // and motor.
            components = listOf(
                TShootMarkdownComponent(
                    markdownText = markwon.toMarkdown("### Troubleshoot blower motor module and motor.")
                )
            )
            neutralDest = NextDestNeutral(
                destId = R.id.ts_flow_dummy_restart,
                buttonText = "Exit/Restart",
                isRestart = true
            )
        },
    )
}
