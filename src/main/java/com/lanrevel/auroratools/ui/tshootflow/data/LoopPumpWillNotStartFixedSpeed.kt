/*
 * Builds the fixed-speed loop pump flow as a list of screens keyed by view ids. The first screen
 * reads the outputs register and routes on the CC contactor bit. On leads to user-answered checks
 * of voltage at the pump and of shaft rotation; off leaves this flow for the first screen of the
 * compressor-will-not-start flow. The rotor screen can end at the shared issue-resolved screen,
 * and the remaining end screens point at the shared restart id.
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
 * Fixed speed loop pump will not start. The pumps run with the compressor, so the flow first
 * checks the CC output and hands a missing compressor call to the compressor flow.
 */
object LoopPumpWillNotStartFixedSpeed {
    /**
     * Must stay above screens: object properties initialize top to bottom, and the list uses both
     * of these while it is built.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    private val reg = AbcRegisters()

    val screens: List<TShootFlowModel> = listOf(

        TShootFlowModel(R.id.ts_flow_fxd_loop_pump_begin).apply {
            // Both listeners below read AuroraOutputs.
            registers = mutableListOf(reg.AuroraOutputs())
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is CC on in System Outputs?")),
                TShootRegisterCheckComponent().apply {
                    // Shows the same contactor bit the route below uses, as text through
                    // toBooleanString, while the route reads it through toBoolean.
                    onDataRetrievedListener = { regData ->
                        val onOff = regData.AuroraOutputs().CcCompressorContactorEnable().toBooleanString()
                        markdownText = markwon.toMarkdown("System Output \"CC\" is $onOff.")
                    }
                }
            )
            // CC on: the pumps should have power. CC off: the compressor is not called, which the
            // compressor flow troubleshoots.
            onRegisterEvaluationListener = { regData ->
                neutralDest = if (regData.AuroraOutputs().CcCompressorContactorEnable().toBoolean()) {
                    NextDestNeutral(R.id.ts_flow_fxd_loop_pump_check_voltage_at_pump)
                } else {
                    // This id is not among this file's screens; it names the first screen of the
                    // compressor flow, which takes over when the compressor is not being called.
                    NextDestNeutral(R.id.ts_flow_comp_will_not_start_begin)
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_fxd_loop_pump_check_voltage_at_pump).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### With the compressor running, is line voltage present at the pump?"))
            )
            // Voltage present with the compressor running rules out the supply, so the pump itself
            // is checked next.
            positiveDest = NextDestPositive(R.id.ts_flow_fxd_loop_pump_check_shaft_rotation)
            // No voltage points at the supply side: breakers and wiring between the unit's
            // terminals and the pump.
            negativeDest = NextDestNegative(R.id.ts_flow_fxd_loop_pump_check_breakers_and_wiring)
        },

        TShootFlowModel(R.id.ts_flow_fxd_loop_pump_check_breakers_and_wiring).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Check the pump circuit breakers and the wiring between the unit's pump terminals and the pump. Correct and re-test."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_fxd_loop_pump_check_shaft_rotation).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Remove the vent plug and check the shaft. Does the shaft rotate?"))
            )
            // A turning shaft with power applied points at the pump itself.
            positiveDest = NextDestPositive(R.id.ts_flow_fxd_loop_pump_replace_pump)
            // A shaft that does not turn gets one attempt at freeing before the pump is replaced.
            negativeDest = NextDestNegative(R.id.ts_flow_fxd_loop_pump_free_the_rotor)
        },

        TShootFlowModel(R.id.ts_flow_fxd_loop_pump_free_the_rotor).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Use a small screwdriver to rotate the shaft and break the rotor free, then power the pump.")),
                TShootMarkdownComponent(markwon.toMarkdown("Does the pump run with flow?"))
            )
            // A freed pump that runs with flow ends at the shared resolved screen instead of the
            // restart id.
            positiveDest = NextDestPositive(R.id.ts_flow_issue_resolved_exit)
            // A pump still not running after freeing joins the same replacement screen that a
            // turning shaft leads to.
            negativeDest = NextDestNegative(R.id.ts_flow_fxd_loop_pump_replace_pump)
        },

        TShootFlowModel(R.id.ts_flow_fxd_loop_pump_replace_pump).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Mechanical blockage or broken shaft. Replace the pump."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },
    )
}
