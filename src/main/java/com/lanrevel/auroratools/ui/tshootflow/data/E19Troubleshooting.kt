/*
 * Defines the E19 troubleshooting flow as a fixed set of eight screens, built once when the object
 * is first initialized. Each screen is a TShootFlowModel keyed by a resource id, holding display
 * components plus destinations: yes/no questions set positive and negative destinations, and the
 * other screens set a neutral one. One screen reads the ABC type register and picks its neutral
 * destination from the value. All screens are assembled through one shared scratch list that each
 * screen clears and then copies.
 */
package com.lanrevel.auroratools.ui.tshootflow.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.tshootflow.components.TShootImageComponent
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.components.TShootRegisterCheckComponent
import com.lanrevel.auroratools.tshootflow.interfaces.TShootComponent
import com.lanrevel.auroratools.tshootflow.models.NextDestNegative
import com.lanrevel.auroratools.tshootflow.models.NextDestNeutral
import com.lanrevel.auroratools.tshootflow.models.NextDestPositive
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel

import io.noties.markwon.Markwon

object E19Troubleshooting {
    /**
     * Read once, during object initialization, so every screen's text is rendered by this same
     * instance.
     */
    private val markwon: Markwon = AuroraToolsApplication.markwonDefault

    private val reg = AbcRegisters()  // get the register definitions

    val screens: List<TShootFlowModel>

    init {
        // Shared scratch list. Each screen clears it first so earlier components don't leak in. It
        // then stores a toList() copy, because keeping the list itself would let later clear()
        // calls empty or alter earlier screens.
        val compList = mutableListOf<TShootComponent>()

        // Entry question: yes goes to the device review screen (model4), and no goes to the
        // Variable Speed check (model1).
        val model0 = TShootFlowModel(R.id.ts_flow_e19_using_communicating_devices).apply {
            compList.clear()
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Are you using a communicating thermostat, IZ2, or drives?")))
            components = compList.toList()
            positiveDest = NextDestPositive(R.id.ts_flow_e19_review_config_aurora_system_devices)
            negativeDest = NextDestNegative(R.id.ts_flow_e19_is_vs_unit)
        }

        val model1 = TShootFlowModel(R.id.ts_flow_e19_is_vs_unit).apply {
            compList.clear()
            // Declares AbcType as the register this screen needs; it is the only register either
            // listener below reads.
            registers = mutableListOf(reg.AbcType())
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Is this a Variable Speed unit?")))
            val correctTypeComp = TShootRegisterCheckComponent()
            // Once register data arrives, replaces the component's text with the verdict. For
            // example, a type equal to Abc.Type.ABCVSP gives "Yes is a Variable Speed unit."
            correctTypeComp.onDataRetrievedListener = { regData ->
                val abcType = regData.AbcType().value()
                // ABC type 3 is a Variable Speed unit
                val isCorrect = abcType == Abc.Type.ABCVSP
                correctTypeComp.markdownText = markwon.toMarkdown((if(isCorrect) "Yes is" else "No is not") + " a Variable Speed unit.")
            }
            // The only screen whose next step is decided by data rather than by the user. A
            // Variable Speed unit goes to the communicating-thermostat install screen (model3),
            // and any other type goes to the P1 wiring screen (model2). Until this runs,
            // neutralDest stays unset here.
            onRegisterEvaluationListener = { regVals ->
                val abcType = regVals.AbcType().value()
                val isCorrect = abcType == Abc.Type.ABCVSP
                neutralDest = if(isCorrect) NextDestNeutral(R.id.ts_flow_e19_install_comm_tstat_iz2) else NextDestNeutral(R.id.ts_flow_e19_wire_non_comm_tstat_to_p1)
            }
            compList.add(correctTypeComp)
            components = compList.toList()
        }

        val model2 = TShootFlowModel(R.id.ts_flow_e19_wire_non_comm_tstat_to_p1).apply {
            compList.clear()
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Wire a non-communicating 8 wire thermostat to the P1 terminal on the ABC board.")))
            components = compList.toList()
            // Every end screen uses the same Exit/Restart destination with isRestart set.
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        }

        val model3 = TShootFlowModel(R.id.ts_flow_e19_install_comm_tstat_iz2).apply {
            compList.clear()
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Install a communicating thermostat or IZ2.")))
            components = compList.toList()
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        }

        val model4 = TShootFlowModel(R.id.ts_flow_e19_review_config_aurora_system_devices).apply {
            compList.clear()
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Review the listed devices in AID Tool - Config Aurora System and remove what is not needed and add what is needed.")))
            // The screenshot is referenced by a path string, so a renamed or missing asset is not
            // caught when the flow is built.
            compList.add(TShootImageComponent("tshoot_flow/comm_tstats/config_aurora_system_screenshot.png"))
            components = compList.toList()
            // No question is asked here; the user always continues to the communication check
            // (model5).
            neutralDest = NextDestNeutral(R.id.ts_flow_e19_is_device_communicating)
        }

        // Yes ends at the resolved screen (model6), and no leads to the rewiring screen (model7).
        val model5 = TShootFlowModel(R.id.ts_flow_e19_is_device_communicating).apply {
            compList.clear()
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Is the device communicating?")))
            components = compList.toList()
            positiveDest = NextDestPositive(R.id.ts_flow_e19_issue_resolved)
            negativeDest = NextDestNegative(R.id.ts_flow_e19_verify_and_rewire)
        }

        val model6 = TShootFlowModel(R.id.ts_flow_e19_issue_resolved).apply {
            compList.clear()
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Issue resolved.")))
            components = compList.toList()
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        }

        val model7 = TShootFlowModel(R.id.ts_flow_e19_verify_and_rewire).apply {
            compList.clear()
            compList.add(TShootMarkdownComponent(markwon.toMarkdown("### Manually verify the component wiring and re-wire per the schematic if necessary.")))
            components = compList.toList()
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        }

        // Each destination id used above, apart from ts_flow_dummy_restart, belongs to one of
        // these eight screens, so adding a destination requires adding its screen here.
        screens = listOf(model0, model1, model2, model3, model4, model5, model6, model7)
    }
}
