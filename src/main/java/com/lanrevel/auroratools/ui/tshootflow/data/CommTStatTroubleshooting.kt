/*
 * Builds the communicating-thermostat troubleshooting flow as a fixed set of TShootFlowModel pages
 * linked by resource ids. Each page's nextPageId is its own id, and its positive, negative or
 * neutral destination names the id of the page to show next, so the flow is a graph keyed by id
 * rather than by list order. Only the Variable Speed question reads a register (the ABC type) and
 * picks its next page at runtime; every other link is fixed. Terminal pages send the user to the
 * dummy restart id with isRestart set.
 */
package com.lanrevel.auroratools.ui.tshootflow.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.tshootflow.components.TShootImageComponent
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.components.TShootRegisterCheckComponent
import com.lanrevel.auroratools.tshootflow.models.NextDestNegative
import com.lanrevel.auroratools.tshootflow.models.NextDestNeutral
import com.lanrevel.auroratools.tshootflow.models.NextDestPositive
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel

/**
 * As a Kotlin object, every page is created once on first access and shared by all runs of the
 * flow, so a destination set by a listener keeps its last value until the listener runs again.
 */
object CommTStatTroubleshooting {
    /**
     * Shared Markdown renderer; static page text is rendered once when the object is initialized,
     * not each time a page is shown.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    /**
     * Used only to build the register list of the Variable Speed page; the listeners read values
     * from the regData passed to them, not from this instance.
     */
    private val reg = AbcRegisters()


    // ----------------------
    // -- Communicating Thermostat Troubleshooting Sequence

    private val tshoot_comm_tstat_using_communicating_tstat = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_using_communicating_tstat
    ).apply {
        // Entry question: yes goes to the Config Aurora System review, no goes to the Variable
        // Speed check.
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Are you using a communicating thermostat?"))
        )
        positiveDest = NextDestPositive(R.id.ts_flow_comm_tstat_review_config_aurora_system)
        negativeDest = NextDestNegative(R.id.ts_flow_comm_tstat_is_vs_unit)
    }

    private val tshoot_comm_tstat_is_vs_unit = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_is_vs_unit
    ).apply {
        // Lists the register this page depends on; AbcType is the only value both listeners below
        // read.
        registers = mutableListOf(
            reg.AbcType()
        )
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Is this a Variable Speed unit?")),
            TShootRegisterCheckComponent().apply {
                // Fills the register-check component's text once data arrives, e.g. a type of 0x03
                // gives "Yes is a Variable Speed unit." and any other value gives "No is not a
                // Variable Speed unit."
                onDataRetrievedListener = { regData ->
                    // ABC type 3 identifies a Variable Speed unit
                    val isVs = regData.AbcType().value().toInt() == 0x03
                    markdownText = markwon.toMarkdown(
                        (if (isVs) "Yes" else "No") + " is" + (if (isVs) "" else " not") + " a Variable Speed unit."
                    )
                }
            }
        )
        // Repeats the same type test as the display listener rather than sharing it, so a change
        // to what counts as Variable Speed must be made in both places; this page has no neutral
        // destination until this listener has run.
        onRegisterEvaluationListener = { regData ->
            val isVs = regData.AbcType().value().toInt() == 0x03
            neutralDest = if (isVs) {
                // Type 0x03 leads here, to the page whose nextPageId is
                // ts_flow_comm_tstat_install_comm_tstat_iz2; every other type value takes the P1
                // wiring branch.
                NextDestNeutral(R.id.ts_flow_comm_tstat_install_comm_tstat_iz2)
            } else {
                NextDestNeutral(R.id.ts_flow_comm_tstat_wire_non_comm_tstat_to_p1)
            }
        }
    }

    private val tshoot_comm_tstat_wire_non_comm_tstat_to_p1 = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_wire_non_comm_tstat_to_p1
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Wire a non-communicating 8 wire thermostat to the P1 terminal on the ABC board.")),
        )
        // Terminal screen: isRestart = true with the "Exit/Restart" label ends the flow instead of
        // loading the restart page. The other final screens use the same pattern.
        neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
    }

    /**
     * The property name carries a _us suffix but its id does not; routing uses only the id, so it
     * must keep matching the id chosen in the Variable Speed listener.
     */
    private val tshoot_comm_tstat_install_comm_tstat_iz2_us = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_install_comm_tstat_iz2
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Install a communicating thermostat.")),
        )
        neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
    }

    /**
     * Yes moves on to checking the wiring at P7; no leads to adding the correct TST or IZ2 device.
     * The screenshot is the same asset used by the next two pages.
     */
    private val tshoot_comm_tstat_review_config_aurora_system = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_review_config_aurora_system
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Is the TST or IZ2 added in the AID Tool Config Aurora System screen?")),
            TShootMarkdownComponent(markwon.toMarkdown("Only one of the two should be added.")),
            TShootImageComponent("tshoot_flow/comm_tstats/config_aurora_system_screenshot.png")
        )
        positiveDest = NextDestPositive(R.id.ts_flow_comm_tstat_is_tstat_wired_correctly)
        negativeDest = NextDestNegative(R.id.ts_flow_comm_tstat_add_the_correct_tst_or_iz2_device)
    }

    /**
     * After adding the device there is only a continue step, which goes straight to the
     * communication check.
     */
    private val tshoot_comm_tstat_add_the_correct_tst_or_iz2_device = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_add_the_correct_tst_or_iz2_device
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Add the correct TST or IZ2 device in the AID Tool Config Aurora System screen.")),
            TShootMarkdownComponent(markwon.toMarkdown("Select \"Add\" to the device to be added")),
            TShootImageComponent("tshoot_flow/comm_tstats/config_aurora_system_screenshot.png")
        )
        neutralDest = NextDestNeutral(R.id.ts_flow_comm_tstat_is_tstat_communicating)
    }

    /**
     * A connected device ends the flow at the issue-resolved exit id; "Communications Lost" falls
     * through to the wiring check, which the config review also reaches on yes.
     */
    private val tshoot_comm_tstat_is_tstat_communicating = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_is_tstat_communicating
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Is the thermostat communicating?")),
            TShootMarkdownComponent(markwon.toMarkdown("Under the device, will display \"Connected\" or \"Communications Lost\".")),
            TShootImageComponent("tshoot_flow/comm_tstats/config_aurora_system_screenshot.png")
        )
        positiveDest = NextDestPositive(R.id.ts_flow_issue_resolved_exit)
        negativeDest = NextDestNegative(R.id.ts_flow_comm_tstat_is_tstat_wired_correctly)
    }
    /**
     * Shows both wiring diagrams; correct wiring leads to the direct-to-board test, incorrect
     * wiring ends with the rewire instruction.
     */
    private val tshoot_comm_tstat_is_tstat_wired_correctly = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_is_tstat_wired_correctly
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Is the thermostat wired correctly from the thermostat sub-base to the green plug at P7?")),
            TShootImageComponent("tshoot_flow/comm_tstats/img_tpcm32_wiring_diagram.png"),
            TShootImageComponent("tshoot_flow/comm_tstats/img_tpcc32_wiring_diagram.png")
        )
        positiveDest = NextDestPositive(R.id.ts_flow_comm_tstat_wire_tstat_directly_to_the_abc)
        negativeDest = NextDestNegative(R.id.ts_flow_comm_tstat_rewire_tstat)
    }
    private val tshoot_comm_tstat_rewire_tstat = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_rewire_tstat
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Re-wire the thermostat per the schematic.")),
        )
        neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
    }
    /**
     * Bypassing the installed wire isolates the fault: if the system communicates this way, the
     * installed wire is suspect and its continuity is tested next; otherwise the thermostat or the
     * board is tested in Manual Override.
     */
    private val tshoot_comm_tstat_wire_tstat_directly_to_the_abc = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_wire_tstat_directly_to_the_abc
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Wire the thermostat directly to the ABC board, bypassing the installed thermostat wire.\n\nDoes the system communicate?")),
        )
        positiveDest = NextDestPositive(R.id.ts_flow_comm_tstat_check_the_continuity_of_tstat_wires)
        negativeDest = NextDestNegative(R.id.ts_flow_comm_tstat_will_the_unit_run_in_manual_override)
    }
    /**
     * Continuity means the wire is intact, so interference is checked next; no continuity ends
     * with replacing the wire.
     */
    private val tshoot_comm_tstat_check_the_continuity_of_tstat_wires = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_check_the_continuity_of_tstat_wires
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Check the continuity of the thermostat wires.\n\nRemove the wires from the green plug at ABC P7, and wire tie wires 1 and 2 together and 3 and 4 together.\n\nThen, at the back plate ohm R and C, then DX+/A+ and DX-/B-.\n\nIs there continuity?"))
        )
        positiveDest = NextDestPositive(R.id.ts_flow_comm_tstat_look_for_sources_of_emi)
        negativeDest = NextDestNegative(R.id.ts_flow_comm_tstat_replace_tstat_wire)
    }
    /**
     * If the unit runs with the TST removed, the board works and the thermostat is replaced; if
     * not, the flow ends at the replace-ABC-board exit id.
     */
    private val tshoot_comm_tstat_will_the_unit_run_in_manual_override = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_will_the_unit_run_in_manual_override
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Will the unit run with the AID Tool in Manual Override and the TST removed from the Config Aurora System screen?"))
        )
        positiveDest = NextDestPositive(R.id.ts_flow_comm_tstat_replace_tstat)
        negativeDest = NextDestNegative(R.id.ts_flow_replace_abc_board_exit)
    }
    private val tshoot_comm_tstat_replace_tstat_wire = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_replace_tstat_wire
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Replace thermostat wire.")),
        )
        neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
    }
    private val tshoot_comm_tstat_replace_tstat = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_replace_tstat
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Replace the thermostat.")),
        )
        neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
    }
    /**
     * Last leaf of the continuity branch; like the other final pages it offers only the restart
     * destination.
     */
    private val tshoot_comm_tstat_look_for_sources_of_emi = TShootFlowModel(
        nextPageId = R.id.ts_flow_comm_tstat_look_for_sources_of_emi
    ).apply {
        components = listOf(
            TShootMarkdownComponent(markwon.toMarkdown("### Look for sources of Electromagnetic interference (EMI) near thermostat wire.\n\nThese may be sources such as fluorescent lights, bunched power cables, power strips, etc.\n\nThere are two options to mitigate this:\n\nShield existing wire from the sources of electrical noise or run shielded cable")),
        )
        neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
    }


    // ----------------------------
    // --------
    // SCREENS
    // --------

    val screens = listOf(
        tshoot_comm_tstat_using_communicating_tstat,
        tshoot_comm_tstat_is_vs_unit,
        tshoot_comm_tstat_wire_non_comm_tstat_to_p1,
        tshoot_comm_tstat_install_comm_tstat_iz2_us,
        tshoot_comm_tstat_review_config_aurora_system,
        tshoot_comm_tstat_add_the_correct_tst_or_iz2_device,
        tshoot_comm_tstat_is_tstat_communicating,
        tshoot_comm_tstat_is_tstat_wired_correctly,
        tshoot_comm_tstat_rewire_tstat,
        tshoot_comm_tstat_wire_tstat_directly_to_the_abc,
        tshoot_comm_tstat_will_the_unit_run_in_manual_override,
        tshoot_comm_tstat_replace_tstat,
        tshoot_comm_tstat_check_the_continuity_of_tstat_wires,
        tshoot_comm_tstat_replace_tstat_wire,
        tshoot_comm_tstat_look_for_sources_of_emi
    )
}
