package com.lanrevel.auroratools.ui.tshootflow.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.tshootflow.components.TShootImageComponent
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.components.TShootRegisterCheckComponent
import com.lanrevel.auroratools.tshootflow.models.NextDestNeutral
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel

/**
 * Screens shared by the flows: the common end screens the other flows point at
 * (ts_flow_dummy_restart, ts_flow_replace_abc_board_exit, ts_flow_issue_resolved_exit) and the
 * Config Aurora check opened from the debug screen.
 */
object TShootCommonScreens {
    private val markwon = AuroraToolsApplication.markwonDefault
    private val reg = AbcRegisters()

    val screens: List<TShootFlowModel> = listOf(

        // Buttons that end a flow name this id with isRestart set, so the flow ends instead of
        // loading it. Shown only if it is loaded directly.
        TShootFlowModel(R.id.ts_flow_dummy_restart).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Troubleshooting complete."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_replace_abc_board_exit).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Replace the ABC board.")),
                TShootMarkdownComponent(markwon.toMarkdown("The control is not giving the expected signal with its inputs satisfied."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_issue_resolved_exit).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Issue resolved."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_config_aurora).apply {
            // Read for the register check below, which only shows them.
            registers = mutableListOf(reg.AbcFirmwareRevision(), reg.AbcType())
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Config Aurora System")),
                TShootRegisterCheckComponent().apply {
                    onDataRetrievedListener = { regData ->
                        markdownText = markwon.toMarkdown(
                            "ABC firmware ${regData.AbcFirmwareRevision().toText()}, board type ${regData.AbcType().toText()}."
                        )
                    }
                },
                TShootImageComponent("tshoot_flow/comm_tstats/config_aurora_system_screenshot.png")
            )
            // Goes on to the device review of the E19 flow.
            neutralDest = NextDestNeutral(R.id.ts_flow_e19_review_config_aurora_system_devices)
        },
    )
}
