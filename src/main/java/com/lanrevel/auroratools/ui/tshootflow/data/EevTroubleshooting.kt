/*
 * Builds the EEV troubleshooting flow as an ordered list of screens, each keyed by a view id and
 * linked to the next by its destinations. The connect screen leads to a live read of suction
 * pressure and suction line temperature. A reading at either sensor's limit sends the user to
 * sensor troubleshooting; otherwise the flow asks about sensor mounting, then about the valve's
 * response to manual driving, while live superheat is shown. Every end screen points at the shared
 * restart id with isRestart set. Each screen's markdown is rendered once, when the list is built
 * on first use of the object.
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
 * EEV signal through the controls. The EEV is driven from the suction pressure and temperature,
 * so those sensors are checked first, then the valve's response to manual positioning.
 */
object EevTroubleshooting {
    /**
     * Declared above screens because Kotlin initializes object properties top to bottom, and
     * screens calls markwon and reg while it is being built; moved below it, they would not yet be
     * set at that point.
     */
    private val markwon = AuroraToolsApplication.markwonDefault
    private val reg = AbcRegisters()

    /**
     * The AID Tool shows -999 for an open and +999 for a shorted sensor or harness.
     */
    private fun isSensorFault(value: Double) = value <= -999.0 || value >= 999.0

    /**
     * Destinations name screens by id, not by list position, so every id used below must belong to
     * a screen in this list or in another flow's list, as the shared restart id does.
     */
    val screens: List<TShootFlowModel> = listOf(

        TShootFlowModel(R.id.ts_flow_eev_connect_eev_to_eev_controller).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Connect the EEV to the EEV controller and run the compressor.")),
                TShootMarkdownComponent(markwon.toMarkdown("Check that the EEV cable is plugged in at the valve and at the control board."))
            )
            // A single neutral button, because this screen asks no question, only gives an action
            // to take before the sensors are read.
            neutralDest = NextDestNeutral(R.id.ts_flow_eev_check_suction_sensors)
        },

        TShootFlowModel(R.id.ts_flow_eev_check_suction_sensors).apply {
            // Both listeners below read the two suction sensors.
            registers = mutableListOf(reg.SuctionPressure(), reg.SuctionLineTemp())
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Are the suction pressure and suction temperature readings valid?")),
                TShootRegisterCheckComponent().apply {
                    // Runs with the data read for this screen's registers and replaces the check's
                    // text with both readings, formatted by toText; the route below uses value()
                    // on the same two registers instead.
                    onDataRetrievedListener = { regData ->
                        markdownText = markwon.toMarkdown(
                            "Suction pressure is ${regData.SuctionPressure().toText()} PSI, suction line temperature is ${regData.SuctionLineTemp().toText()} °F."
                        )
                    }
                }
            )
            // This screen's destination is set only here, from the reading, and a fault on either
            // sensor wins. Example: pressure 120.0 with temperature -999.0 counts as an open
            // temperature sensor, so the sensor screen is chosen even though the pressure is
            // valid.
            onRegisterEvaluationListener = { regData ->
                neutralDest = if (isSensorFault(regData.SuctionPressure().value()) || isSensorFault(regData.SuctionLineTemp().value())) {
                    NextDestNeutral(R.id.ts_flow_eev_troubleshoot_sensors)
                } else {
                    NextDestNeutral(R.id.ts_flow_eev_check_sensor_mounting)
                }
            }
        },

        TShootFlowModel(R.id.ts_flow_eev_troubleshoot_sensors).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### A suction sensor reads open or shorted.")),
                TShootMarkdownComponent(markwon.toMarkdown("Troubleshoot it with the Pressure Transducers or Temperature Thermistors procedure under Component Troubleshooting."))
            )
            // Ends the flow: this screen points at the shared restart id with isRestart set.
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_eev_check_sensor_mounting).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Is the suction temperature sensor mounted on a clean surface, at the 1 or 2 o’clock position, and well insulated?"))
            )
            // A well-mounted sensor clears the inputs that drive the valve, so the valve itself is
            // tested next.
            positiveDest = NextDestPositive(R.id.ts_flow_eev_drive_eev_manually)
            // A bad mount is corrected on one screen and the flow then ends.
            negativeDest = NextDestNegative(R.id.ts_flow_eev_remount_sensor)
        },

        TShootFlowModel(R.id.ts_flow_eev_remount_sensor).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Remount and insulate the suction temperature sensor, then re-check superheat."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_eev_drive_eev_manually).apply {
            // Read so the user sees the superheat respond while driving the valve.
            registers = mutableListOf(reg.Superheat())
            // This screen has no evaluation listener, so the register check only displays
            // superheat, and the user's yes or no picks the next screen.
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### With the AID Tool, manually drive the EEV open and then closed.")),
                TShootMarkdownComponent(markwon.toMarkdown("Does the superheat change as the valve moves?")),
                TShootRegisterCheckComponent().apply {
                    onDataRetrievedListener = { regData ->
                        markdownText = markwon.toMarkdown("Superheat is ${regData.Superheat().toText()} °F.")
                    }
                }
            )
            positiveDest = NextDestPositive(R.id.ts_flow_eev_valve_responds)
            // No superheat change while the valve is driven leads to the cable and power head
            // screen.
            negativeDest = NextDestNegative(R.id.ts_flow_eev_replace_power_head)
        },

        TShootFlowModel(R.id.ts_flow_eev_valve_responds).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### The EEV responds to the controls.")),
                TShootMarkdownComponent(markwon.toMarkdown("Check the refrigerant charge and compare with the unit's operating parameters."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },

        TShootFlowModel(R.id.ts_flow_eev_replace_power_head).apply {
            components = listOf(
                TShootMarkdownComponent(markwon.toMarkdown("### Check the EEV cable, then replace the EEV power head.")),
                TShootMarkdownComponent(markwon.toMarkdown("The power head comes off the valve body without opening the refrigerant circuit."))
            )
            neutralDest = NextDestNeutral(R.id.ts_flow_dummy_restart, "Exit/Restart", isRestart = true)
        },
    )
}
