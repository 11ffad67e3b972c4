/*
 * Builds the no-power-to-controls flow as a list of screens keyed by view ids, with no register
 * reads and no evaluation listeners, so every route comes from the user's yes or no. The questions
 * walk the supply in order: line voltage at the power block, the transformer primary, 24VAC on the
 * secondary, the board's fuse, then R and C at the board. Each no leads to one corrective screen
 * that ends at the shared restart id, and a yes at the last check ends at the shared replace-board
 * screen.
 */
package com.lanrevel.auroratools.ui.tshootflow.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.models.NextDestNegative
import com.lanrevel.auroratools.tshootflow.models.NextDestNeutral
import com.lanrevel.auroratools.tshootflow.models.NextDestPositive
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel

import splitties.init.appCtx

/**
 * No power to the controls: the board cannot be read, so every step is answered by the user. The
 * steps follow the 24VAC supply from the line voltage to R and C on the ABC board.
 */
object TShootNoPowerToControls {
    /**
     * Must stay above screens: object properties initialize top to bottom, and the list renders
     * markdown while it is built.
     */
    private val markwon = AuroraToolsApplication.markwonDefault

    val screens: List<TShootFlowModel> = listOf(

        TShootFlowModel(R.id.ts_flow_no_power_begin).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is line voltage present at the unit's power block (L1 and L2)?"))
            )
            // Line voltage at the block moves the check one step downstream, to the transformer
            // primary.
            positiveDest = NextDestPositive(R.id.ts_flow_no_power_check_transformer_primary)
            // No line voltage ends the flow after one corrective screen, since nothing further
            // down can be tested.
            negativeDest = NextDestNegative(R.id.ts_flow_no_power_restore_line_voltage)
        },

        TShootFlowModel(R.id.ts_flow_no_power_restore_line_voltage).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Check the breaker and the disconnect, and restore line voltage to the unit."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_no_power_check_transformer_primary).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is line voltage present on the primary side of the transformer?")),
                TShootMarkdownComponent(markwon.toMarkdown("On 208/230V units, check that the transformer is wired to the tap that matches the supply voltage."))
            )
            positiveDest = NextDestPositive(R.id.ts_flow_no_power_check_transformer_secondary)
            // Voltage at the block but not at the primary puts the fault in the wiring between
            // them.
            negativeDest = NextDestNegative(R.id.ts_flow_no_power_correct_transformer_wiring)
        },

        TShootFlowModel(R.id.ts_flow_no_power_correct_transformer_wiring).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Correct the wiring between the power block and the transformer."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_no_power_check_transformer_secondary).apply {
            // The range note comes from a string resource read through appCtx once, when this list
            // is built, so a later configuration change does not refresh it; the same note is
            // reused at the R and C check.
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Check 24VAC on the secondary side of the transformer.")),
                TShootMarkdownComponent(markwon.toMarkdown("Is the voltage correct?")),
                TShootMarkdownComponent(markwon.toMarkdown(appCtx.resources.getString(R.string.measuring_24vac_range_note)))
            )
            // A correct secondary clears the transformer, so the board's fuse is checked next.
            positiveDest = NextDestPositive(R.id.ts_flow_no_power_check_abc_fuse)
            negativeDest = NextDestNegative(R.id.ts_flow_no_power_replace_transformer)
        },

        TShootFlowModel(R.id.ts_flow_no_power_replace_transformer).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Replace the transformer."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_no_power_check_abc_fuse).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is the 3 amp fuse on the ABC board good?"))
            )
            positiveDest = NextDestPositive(R.id.ts_flow_no_power_check_r_c_at_abc)
            // A blown fuse is handled by finding the short first, and the new fuse comes after
            // that.
            negativeDest = NextDestNegative(R.id.ts_flow_no_power_find_short_replace_fuse)
        },

        TShootFlowModel(R.id.ts_flow_no_power_find_short_replace_fuse).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Find and correct the short in the 24VAC circuit (thermostat wiring, accessories), then replace the fuse."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_no_power_check_r_c_at_abc).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Check 24VAC between R and C on the ABC board.")),
                TShootMarkdownComponent(markwon.toMarkdown("Is the voltage correct?")),
                TShootMarkdownComponent(markwon.toMarkdown(appCtx.resources.getString(R.string.measuring_24vac_range_note)))
            )
            // Power reaches the board but the board does not run: the board is replaced.
            positiveDest = NextDestPositive(R.id.ts_flow_replace_abc_board_exit)
            // 24VAC at the transformer but not between R and C puts the fault in the wiring
            // between them.
            negativeDest = NextDestNegative(R.id.ts_flow_no_power_correct_abc_wiring)
        },

        TShootFlowModel(R.id.ts_flow_no_power_correct_abc_wiring).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Correct the wiring between the transformer and the ABC board."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },
    )
}
