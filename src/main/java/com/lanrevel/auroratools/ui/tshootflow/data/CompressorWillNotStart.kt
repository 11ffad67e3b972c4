/*
 * Builds the decision tree for a compressor that will not start as a list of screen models, each
 * keyed by a resource id. Each TShootFlowModel takes a list of components to show. It then takes
 * either fixed positive and negative destinations, or registers to read plus an evaluation
 * listener that picks the neutral destination from the values read. The path starts at the lockout
 * check, optionally passes through the fault check, and then splits on unit type into a
 * variable-speed branch and a fixed-speed branch. Every branch ends on ts_flow_dummy_restart or
 * ts_flow_replace_abc_board_exit, which are defined outside this list. All screens share one
 * markwon renderer and one register factory, and two screens share the same cc1On component.
 */
package com.lanrevel.auroratools.ui.tshootflow.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.data.Faults
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.components.TShootRegisterCheckComponent
import com.lanrevel.auroratools.tshootflow.models.NextDestNegative
import com.lanrevel.auroratools.tshootflow.models.NextDestNeutral
import com.lanrevel.auroratools.tshootflow.models.NextDestPositive
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel
import splitties.init.appCtx

/**
 * A Kotlin object is initialized once, on first access, so every screen, component and listener
 * below is built a single time and then reused for the rest of the process.
 */
@ExperimentalUnsignedTypes
object CompressorWillNotStart {
    /**
     * Static screen text is rendered through this instance once, while the object is initialized.
     * Register-check text is rendered later, inside the data listeners, each time data arrives.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    /**
     * Each setRegisters call below takes its register descriptors from this single instance. The
     * listeners on a screen can only rely on the registers listed there.
     */
    private val reg = AbcRegisters()

    /**
     * Holds register-check components that are referenced by screens rather than built inline.
     * cc1On is placed on both the variable-speed and the fixed-speed CC screens, so it is the same
     * object in both places. Text set on it by one screen stays there until its listener runs
     * again.
     */
    private object AutoVerifyComponent {
        val y1On: TShootRegisterCheckComponent
        val cc1On: TShootRegisterCheckComponent

        init {
            y1On = TShootRegisterCheckComponent().also { c ->
                c.setOnDataRetrievedListener {
                    // The Y1 field of the inputs register is turned into text with
                    // toBooleanString. That text is spliced into "Y1 is …." The screen that uses
                    // this component requests reg.AuroraInputs() so that this read has data.
                    val onOff = it.AuroraInputs().Y1HeatCoolStage1().toBooleanString()
                    c.setMarkdownText(markwon.toMarkdown("Y1 is $onOff."))
                }
            }

            cc1On = TShootRegisterCheckComponent().also { c ->
                c.setOnDataRetrievedListener {
                    // Reads the contactor-enable bit from the outputs register. Both screens that
                    // use cc1On request reg.AuroraOutputs() for this reason.
                    val onOff = it.AuroraOutputs().CcCompressorContactorEnable().toBooleanString()
                    c.setMarkdownText(markwon.toMarkdown("CC is $onOff."))
                }
            }
        }
    }

    /**
     * Destinations refer to other entries by R.id, not by position in the list. Renaming an id
     * means updating every setNeutralDest, setPositiveDest and setNegativeDest call that targets
     * it.
     */
    val screens = listOf(
        TShootFlowModel(R.id.ts_flow_comp_will_not_start_begin).apply {
            // Only LockoutStatus is requested. Both listeners on this screen read nothing else, so
            // any new register read here must also be added to this list.
            setRegisters(
                mutableListOf(
                    reg.LockoutStatus()
                )
            )

            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Is the control in lockout?")
                ),
                TShootRegisterCheckComponent().also { c ->
                    c.setOnDataRetrievedListener {
                        val lockoutFlag = it.LockoutStatus().LockoutFlag().toBoolean()
                        // Renders one of two fixed strings, depending only on LockoutFlag.
                        val m = if (lockoutFlag) markwon.toMarkdown("Lockout is active.") else markwon.toMarkdown("No lockout.")
                        c.setMarkdownText(m)
                    }
                }
            ))

            // Chooses the next screen from the same flag shown to the user. If lockout is active,
            // the flow goes to the fault check; otherwise it skips straight to the unit-type
            // check.
            setOnRegisterEvaluationListener {
                val lockoutFlag = it.LockoutStatus().LockoutFlag().toBoolean()
                if (lockoutFlag) {
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_check_fault))
                } else {
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_check_is_vs_unit))
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_check_fault).apply {
            setRegisters(
                mutableListOf(
                    reg.LockoutStatus()
                )
            )

            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Check current fault. Correct fault and try to restart.")
                ),
                TShootRegisterCheckComponent().also { c ->
                    c.setOnDataRetrievedListener {
                        // The fault code is converted to an Int. Only codes above zero are looked
                        // up, and for code 5 the text reads "Active Fault E5 - " followed by the
                        // name from Faults.
                        val fault = it.LockoutStatus().FaultCode().value().toInt()
                        val m = if (fault > 0) {
                            val faultData = Faults.getFaultByCode(fault)
                            markwon.toMarkdown("Active Fault E$fault - ${faultData.name}.")
                        } else {
                            markwon.toMarkdown("No fault active. Continue with troubleshooting.")
                        }
                        c.setMarkdownText(m)
                    }
                }
            ))

            setOnRegisterEvaluationListener {
                val fault = it.LockoutStatus().FaultCode().value().toInt()
                // A code of exactly zero continues to the unit-type check. Any other code routes
                // to the restart destination, so the user fixes the fault before the tree goes any
                // further.
                if (fault == 0) {
                    // No fault present, proceed
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_check_is_vs_unit))
                } else {
                    // Uses the same three-argument form as the terminal screens, but with the
                    // label "Restart" instead of "Exit/Restart".
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_dummy_restart, "Restart", true))
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_check_is_vs_unit).apply {
            setRegisters(
                mutableListOf(
                    reg.AbcType()
                )
            )

            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Is this a Variable Speed unit?")
                ),
                TShootRegisterCheckComponent().also { c ->
                    c.setOnDataRetrievedListener {
                        // Starts with the negative text and replaces it only on an exact match
                        // with Abc.Type.ABCVSP. Any other type value, known or not, reads as not
                        // variable speed.
                        var m = markwon.toMarkdown("No is not a Variable Speed unit.")
                        if (it.AbcType().value() == Abc.Type.ABCVSP) {
                            m = markwon.toMarkdown("Yes is a Variable Speed unit.")
                        }
                        c.setMarkdownText(m)
                    }
                }
            ))

            setOnRegisterEvaluationListener {
                // Uses the same comparison as the display listener, so the text shown and the
                // branch taken cannot disagree. ABCVSP goes to the delay-timer question; every
                // other type takes the fixed-speed path.
                if (it.AbcType().value() == Abc.Type.ABCVSP) {
                    // Is Var Speed
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_are_delay_timers_satisfied))
                } else {
                    // Is Fixed Speed
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_is_y1_on_1_fxd_spd))
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_are_delay_timers_satisfied).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Are all delay timers satisfied?")
                )
            ))

            // This screen reads no registers and sets no listener. The outcome comes only from the
            // fixed positive and negative destinations set here: satisfied timers lead to the
            // speed 6 run, unsatisfied ones to the notice screen.
            setPositiveDest(NextDestPositive(R.id.ts_flow_comp_will_not_start_command_comp_run_spd_6))
            setNegativeDest(NextDestNegative(R.id.ts_flow_comp_will_not_start_all_delay_timers_must_be_satisfied))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_all_delay_timers_must_be_satisfied).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown(
                        "### All delay timers must be satisfied before the compressor will operate."
                    )
                )
            ))

            // This screen ends the tree; its only way out is the exit/restart destination.
            setNeutralDest(NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", true))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_command_comp_run_spd_6).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown(
                        "### With the AID Tool go to the “VS Manual Operation” Menu under “Diagnostics” and run the compressor at speed 6."
                    )
                )
            ))

            // An instruction step with a single neutral destination, leading to the question of
            // whether the compressor runs.
            setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_does_the_comp_start_and_run))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_does_the_comp_start_and_run).apply {
            setComponents(
                listOf(
                    TShootMarkdownComponent(
                        markwon.toMarkdown("### Does the compressor start and run?")
                    )
                )
            )

            // A yes ends the tree at the controls-ok screen, while a no continues into the
            // drive-communication check.
            setPositiveDest(NextDestPositive(R.id.ts_flow_comp_will_not_start_comp_and_controls_ok))
            setNegativeDest(NextDestNegative(R.id.ts_flow_comp_will_not_start_check_drive_communication))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_comp_and_controls_ok).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown(
                        "### Compressor and Controls are ok."
                    )
                )
            ))

            setNeutralDest(NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", true))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_check_drive_communication).apply {
            setComponents(
                listOf(
                    TShootMarkdownComponent(
                        markwon.toMarkdown("### Check drive communication. Is it okay?")
                    )
                )
            )

            // If communication is good, the flow checks the CC output by register. If it is bad,
            // the drive is to be replaced.
            setPositiveDest(NextDestPositive(R.id.ts_flow_comp_will_not_start_is_cc1_on_vs))
            setNegativeDest(NextDestNegative(R.id.ts_flow_comp_will_not_start_replace_comp_drive))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_replace_comp_drive).apply {
            setComponents(
                listOf(
                    TShootMarkdownComponent(
                        markwon.toMarkdown("### Replace Compressor Drive")
                    )
                )
            )

            // Like the other terminal screens, this one routes to the shared dummy restart id with
            // the label "Exit/Restart".
            setNeutralDest(NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", true))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_is_cc1_on_vs).apply {
            // AuroraOutputs is required because AutoVerifyComponent.cc1On reads its
            // contactor-enable field.
            setRegisters(
                mutableListOf(
                    reg.AuroraOutputs()
                )
            )

            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Is CC on in system outputs?")
                ),
                AutoVerifyComponent.cc1On
            ))

            setOnRegisterEvaluationListener {
                // If CC is enabled, the fault lies downstream, so the flow goes to the component
                // troubleshooting screen. If it is not enabled, the flow goes to the board
                // replacement exit.
                if (it.AuroraOutputs().CcCompressorContactorEnable().toBoolean()) {
                    // CC is on
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_troubleshoot_compressor_components))
                } else {
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_replace_abc_board_exit))
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_troubleshoot_compressor_components).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Troubleshoot compressor windings, capacitor, contactor.")
                )
            ))

            setNeutralDest(NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", true))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_is_y1_on_1_fxd_spd).apply {
            // AuroraInputs is required because AutoVerifyComponent.y1On reads its Y1 field.
            setRegisters(
                mutableListOf(
                    reg.AuroraInputs()
                )
            )

            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### In Thermostat Inputs is Y1 On?")
                ),
                AutoVerifyComponent.y1On
            ))

            setOnRegisterEvaluationListener {
                // If Y1 is on, the board goes into test mode and CC is then checked by register.
                // If Y1 is off, the user overrides Y1 and then answers the CC question by hand on
                // a different screen.
                if (it.AuroraInputs().Y1HeatCoolStage1().toBoolean()) {
                    // Y1 is on
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_put_control_in_test_mode))
                } else {
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_enable_y1))
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_put_control_in_test_mode).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Put the board into test mode by holding SW1 for 2-5 seconds.")
                )
            ))

            // Leads to the register-reading CC screen, is_cc1_on_fxd_spd, not the manual
            // is_cc_on_fxd_spd screen.
            setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_is_cc1_on_fxd_spd))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_enable_y1).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### With the AID Tool go to the “Thermostat Inputs” Menu under “Diagnostics” and override the “Y1” input to ON")
                )
            ))

            // Leads to the manual CC question, which reads no registers, not to the
            // register-checking variant.
            setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_is_cc_on_fxd_spd))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_is_cc_on_fxd_spd).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Is CC on in system outputs?")
                )
            ))

            // Gives the same two outcomes as the register-based CC screens, but chosen through
            // fixed positive and negative destinations.
            setPositiveDest(NextDestPositive(R.id.ts_flow_comp_will_not_start_troubleshoot_compressor_components))
            setNegativeDest(NextDestNegative(R.id.ts_flow_replace_abc_board_exit))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_is_cc1_on_fxd_spd).apply {
            setRegisters(
                mutableListOf(
                    reg.AuroraOutputs()
                )
            )

            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Is System Output CC on?")
                ),
                AutoVerifyComponent.cc1On
            ))

            setOnRegisterEvaluationListener {
                // On this fixed-speed path, CC being on leads to the 24VAC check between CC and
                // CCG rather than straight to component troubleshooting.
                if (it.AuroraOutputs().CcCompressorContactorEnable().toBoolean()) {
                    // CC is on
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_comp_will_not_start_check_cc_voltage))
                } else {
                    setNeutralDest(NextDestNeutral(R.id.ts_flow_replace_abc_board_exit))
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_check_cc_voltage).apply {
            // The range note is read from string resources through appCtx once, while the object
            // is initialized. It is resolved with whatever configuration is active at that moment.
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Check 24VAC between CC and CCG.")
                ),
                TShootMarkdownComponent(
                    markwon.toMarkdown("Is the voltage correct?")
                ),
                TShootMarkdownComponent(
                    markwon.toMarkdown(appCtx.resources.getString(R.string.measuring_24vac_range_note))
                )
            ))

            // Correct voltage moves on to the contactor coil. Wrong voltage at CC/CCG points to
            // the board.
            setPositiveDest(NextDestPositive(R.id.ts_flow_comp_will_not_start_check_contactor_coil_voltage))
            setNegativeDest(NextDestNegative(R.id.ts_flow_replace_abc_board_exit))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_check_contactor_coil_voltage).apply {
            // This screen uses the same three-part layout as the CC/CCG check and shares its range
            // note resource.
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Check 24VAC across contactor coil.")
                ),
                TShootMarkdownComponent(
                    markwon.toMarkdown("Is the voltage correct?")
                ),
                TShootMarkdownComponent(
                    markwon.toMarkdown(appCtx.resources.getString(R.string.measuring_24vac_range_note))
                )
            ))

            // Voltage at the coil leads on to the line-side T1/T2 check. Missing voltage points to
            // contactor wiring.
            setPositiveDest(NextDestPositive(R.id.ts_flow_comp_will_not_start_check_t1_t2_voltage))
            setNegativeDest(NextDestNegative(R.id.ts_flow_comp_will_not_start_correct_contactor_wiring))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_correct_contactor_wiring).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Correct contactor wiring.")
                )
            ))

            // Another terminal screen, ending the tree through the same "Exit/Restart" destination
            // as the others.
            setNeutralDest(NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", true))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_check_t1_t2_voltage).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Check for correct voltage on T1 and T2.")
                ),
                TShootMarkdownComponent(
                    markwon.toMarkdown("Is the voltage correct?")
                )
            ))

            // Correct T1/T2 voltage rejoins the component troubleshooting screen that the CC-on
            // branches also reach. Incorrect voltage calls for replacing the contactor.
            setPositiveDest(NextDestPositive(R.id.ts_flow_comp_will_not_start_troubleshoot_compressor_components))
            setNegativeDest(NextDestNegative(R.id.ts_flow_comp_will_not_start_replace_contactor))
        },

        TShootFlowModel(R.id.ts_flow_comp_will_not_start_replace_contactor).apply {
            setComponents(listOf(
                TShootMarkdownComponent(
                    markwon.toMarkdown("### Replace contactor.")
                )
            ))

            // This last screen ends the tree with the same "Exit/Restart" destination as the other
            // terminal screens.
            setNeutralDest(NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", true))
        }
    )
}
