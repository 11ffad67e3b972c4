/*
 * Builds the TXV flow as a list of screens keyed by view ids. Three user-answered checks come
 * first, covering water and airflow, the sensing bulb and the equalizer line, and each has a
 * corrective or replacement screen for a no. The superheat screen then reads the unit and routes
 * on whether the value falls in the normal range; outside that range, warming the bulb decides
 * between a working valve and replacement. Every corrective and final screen points at the shared
 * restart id.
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
 * The five TXV checks of the TXV page, then the superheat read from the unit.
 */
object TxvTroubleshooting {
    /**
     * Must stay above screens: object properties initialize top to bottom, and the list renders
     * markdown while it is built; normalSuperheat is read only later, when the evaluation listener
     * runs.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    private val reg = AbcRegisters()

    /**
     * 8° – 12° F of superheat is considered normal.
     */
    private val normalSuperheat = 8.0..12.0

    val screens: List<TShootFlowModel> = listOf(

        TShootFlowModel(R.id.ts_flow_txv_verify_water_and_airflow).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Are the system water flow and airflow correct?"))
            )
            // Correct water flow and airflow clear the conditions around the valve, so the checks
            // move to the sensing bulb.
            positiveDest = NextDestPositive(R.id.ts_flow_txv_check_sensing_bulb)
            negativeDest = NextDestNegative(R.id.ts_flow_txv_correct_water_and_airflow)
        },

        TShootFlowModel(R.id.ts_flow_txv_correct_water_and_airflow).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Correct the water flow and airflow, then re-check subcooling and superheat."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_txv_check_sensing_bulb).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is the sensing bulb securely fastened to the suction line, at the 2 or 10 o’clock position, and insulated with no gaps?"))
            )
            // A secure, insulated bulb moves the checks on to the equalizer line.
            positiveDest = NextDestPositive(R.id.ts_flow_txv_check_equalizer_line)
            negativeDest = NextDestNegative(R.id.ts_flow_txv_secure_sensing_bulb)
        },

        TShootFlowModel(R.id.ts_flow_txv_secure_sensing_bulb).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Secure and insulate the sensing bulb without crushing it, then re-check superheat."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_txv_check_equalizer_line).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is the equalizer line free of cracks, restrictions, kinks and frost?"))
            )
            positiveDest = NextDestPositive(R.id.ts_flow_txv_check_superheat)
            // A damaged equalizer line skips the remaining checks and goes straight to
            // replacement, the same screen that a no after warming the bulb leads to.
            negativeDest = NextDestNegative(R.id.ts_flow_txv_replace_txv)
        },

        TShootFlowModel(R.id.ts_flow_txv_check_superheat).apply {
            // Both listeners below read the superheat.
            registers = mutableListOf(reg.Superheat())
            // The register check only displays superheat; the route is chosen by the evaluation
            // listener below, not by a yes or no answer.
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is the superheat normal at the highest compressor speed?")),
                TShootRegisterCheckComponent().apply {
                    onDataRetrievedListener = { regData ->
                        markdownText = markwon.toMarkdown("Superheat is ${regData.Superheat().toText()} °F.")
                    }
                }
            )
            // The range is closed, so both ends count as normal. Example: 12.0 goes to the
            // working-valve screen, 12.1 goes to the warm-bulb screen, and 7.9, although too low
            // rather than too high, goes to the warm-bulb screen as well.
            onRegisterEvaluationListener = { regData ->
                neutralDest = if (regData.Superheat().value() in normalSuperheat) {
                    NextDestNeutral(R.id.ts_flow_txv_is_working)
                } else {
                    NextDestNeutral(R.id.ts_flow_txv_warm_sensing_bulb)
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_txv_warm_sensing_bulb).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Remove the sensing bulb from the suction line and warm it in your hand or in warm water.")),
                TShootMarkdownComponent(markwon.toMarkdown("Does the suction pressure change?"))
            )
            // A change in suction pressure when the bulb is warmed shows the valve reacts to its
            // bulb, so it joins the same working-valve screen as a normal superheat.
            positiveDest = NextDestPositive(R.id.ts_flow_txv_is_working)
            // No change in suction pressure leads to replacing the TXV.
            negativeDest = NextDestNegative(R.id.ts_flow_txv_replace_txv)
        },

        TShootFlowModel(R.id.ts_flow_txv_is_working).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### The TXV is most likely working.")),
                TShootMarkdownComponent(markwon.toMarkdown("Check the refrigerant charge with subcooling and superheat against the unit's operating parameters."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_txv_replace_txv).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Replace the TXV."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },
    )
}
