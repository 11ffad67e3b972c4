/*
 * Builds the variable-speed loop pump flow as a list of screens keyed by view ids. The first
 * screen reads the commanded pump speed percentage; a positive value starts the power checks,
 * while zero sends the user to create a call and then back to the first screen to read again. From
 * there the user's answers trace high voltage at the AXB board and at the pump, then the pump's
 * behaviour with its signal connector removed, and last the low voltage signal at the board. Each
 * end screen points at the shared restart id.
 */
package com.lanrevel.auroratools.ui.tshootflow.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.components.TShootRegisterCheckComponent
import com.lanrevel.auroratools.tshootflow.models.NextDestNegative
import com.lanrevel.auroratools.tshootflow.models.NextDestNeutral
import com.lanrevel.auroratools.tshootflow.models.NextDestPositive
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel

/**
 * Variable speed loop pump will not start: the speed the AXB commands, its high voltage supply,
 * the pump with its signal removed, and the low voltage signal.
 */
object LoopPumpWillNotStartVs {
    /**
     * Must stay above screens: object properties initialize top to bottom, and the list uses both
     * of these while it is built.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    private val reg = AbcRegisters()

    val screens: List<TShootFlowModel> = listOf(

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_begin).apply {
            // Both listeners below read the commanded pump speed.
            registers = mutableListOf(reg.VarSpdPumpSpeedPercentOutput())
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is the control calling for the VS pump?")),
                TShootRegisterCheckComponent().apply {
                    // Shows value() unformatted with a percent sign added, unlike the toText used
                    // for readings in the other flows.
                    onDataRetrievedListener = { regData ->
                        markdownText = markwon.toMarkdown(
                            "VS pump speed output is ${regData.VarSpdPumpSpeedPercentOutput().value()} %."
                        )
                    }
                }
            )
            // No speed commanded means there is no call yet; the user gives one and checks again.
            onRegisterEvaluationListener = { regData ->
                neutralDest = if (regData.VarSpdPumpSpeedPercentOutput().value() > 0) {
                    // Only a strictly positive speed counts as a call. Example: 35 goes to the AXB
                    // power check, while 0 goes to the screen that gives the unit a call; a
                    // negative value would also be treated as no call.
                    NextDestNeutral(R.id.ts_flow_vs_loop_pump_check_axb_power)
                } else {
                    NextDestNeutral(R.id.ts_flow_vs_loop_pump_give_unit_a_call)
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_give_unit_a_call).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### With the AID Tool go to the “Thermostat Inputs” Menu under “Diagnostics” and override the “Y1” input to ON, or start the compressor in “VS Manual Operation”."))
            )
            // Loops back to the first screen so the speed is read again after the call is given;
            // within these screens, the only way past the first screen is a positive reading.
            neutralDest = NextDestNeutral(R.id.ts_flow_vs_loop_pump_begin)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_check_axb_power).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is there power at L1 and L2 on the AXB board?")),
                TShootMarkdownComponent(markwon.toMarkdown("L1 and L2 are protected by two 5-amp circuit breakers in the control box."))
            )
            // Power at L1 and L2 moves the check out to the pump end of the high voltage wiring.
            positiveDest = NextDestPositive(R.id.ts_flow_vs_loop_pump_check_voltage_at_pump)
            // No power at the board leads to resetting the breakers named on this screen and
            // checking the board's supply wiring.
            negativeDest = NextDestNegative(R.id.ts_flow_vs_loop_pump_reset_breakers)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_reset_breakers).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Reset the pump circuit breakers and check the power wiring to the AXB board."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_check_voltage_at_pump).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is high voltage present at the pump?"))
            )
            // With high voltage at the pump, the supply is ruled out and the pump is tested
            // without its control signal.
            positiveDest = NextDestPositive(R.id.ts_flow_vs_loop_pump_remove_signal_connector)
            // Voltage at the board but not at the pump puts the fault in the wiring between them.
            negativeDest = NextDestNegative(R.id.ts_flow_vs_loop_pump_check_wiring_to_pump)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_check_wiring_to_pump).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Check the wiring between the AXB board and the pump."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_remove_signal_connector).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Remove the four-pin low voltage Molex connector at the pump.")),
                TShootMarkdownComponent(markwon.toMarkdown("Without a signal the pump should run at 100%. Does the pump run?"))
            )
            // A pump that runs with the signal removed has working power and a working motor, so
            // the low voltage signal is checked next.
            positiveDest = NextDestPositive(R.id.ts_flow_vs_loop_pump_check_signal_voltage)
            // A pump that stays off even with high voltage present and no signal to hold it back
            // is replaced.
            negativeDest = NextDestNegative(R.id.ts_flow_vs_loop_pump_replace_pump)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_replace_pump).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Replace the pump."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_check_signal_voltage).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### With a call to run, measure the voltage across the BLUE and BROWN wires at the VS PUMP screw terminals on the AXB board.")),
                TShootMarkdownComponent(markwon.toMarkdown("Is DC voltage present?"))
            )
            // Signal at the board but not at the pump: the harness between them.
            positiveDest = NextDestPositive(R.id.ts_flow_vs_loop_pump_replace_low_voltage_harness)
            // No DC voltage at the board's own terminals during a call means the board is not
            // producing the signal, so the board is replaced.
            negativeDest = NextDestNegative(R.id.ts_flow_vs_loop_pump_replace_axb_board)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_replace_low_voltage_harness).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### The AXB board is okay. Replace the low voltage harness."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_vs_loop_pump_replace_axb_board).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Replace the AXB board."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },
    )
}
