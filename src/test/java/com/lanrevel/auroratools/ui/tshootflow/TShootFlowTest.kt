/*
 * Drives the guided troubleshooting flows through the user's answers and checks that the flow data
 * is consistent. Each test starts TestHost, opens a menu or component page in a FragmentHost and
 * clicks its flow button. Flow screens then stack on tshoot_flow_dest, each opened with a screen
 * id argument that the FragmentHost extensions at the end read back with the visible text and
 * buttons. The last test looks up every screen and every entry point through
 * TShootFlowScreensData.getData, so a destination with no screen fails here. The extensions are
 * internal, so TShootFlowRegisterCheckTest uses them too.
 */
package com.lanrevel.auroratools.ui.tshootflow

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.tshootflow.data.CommTStatTroubleshooting
import com.lanrevel.auroratools.ui.tshootflow.data.CompressorWillNotStart
import com.lanrevel.auroratools.ui.tshootflow.data.E19Troubleshooting
import com.lanrevel.auroratools.ui.tshootflow.data.EcmBlowerWillNotStart
import com.lanrevel.auroratools.ui.tshootflow.data.EevTroubleshooting
import com.lanrevel.auroratools.ui.tshootflow.data.LoopPumpWillNotStartFixedSpeed
import com.lanrevel.auroratools.ui.tshootflow.data.LoopPumpWillNotStartVs
import com.lanrevel.auroratools.ui.tshootflow.data.TShootCommonScreens
import com.lanrevel.auroratools.ui.tshootflow.data.TShootNoPowerToControls
import com.lanrevel.auroratools.ui.tshootflow.data.TxvTroubleshooting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guided troubleshooting flows, answered by the user; the register checks are in TShootFlowRegisterCheckTest. */
@RunWith(RobolectricTestRunner::class)
class TShootFlowTest {

    private lateinit var host: FragmentHost

    @After
    fun tearDown() {
        // The data consistency test never creates a host, so closing is guarded by isInitialized.
        if (::host.isInitialized) host.close()
    }

    @Test
    fun noPowerToControlsGoesThroughAYesAndANoToItsEndAndLeavesTheFlow() {
        TestHost.start()
        host = FragmentHost(R.id.aurora_troubleshooting_menu_dest)
        host.fragment.requireView().findViewById<View>(R.id.noPowerToControlsNavButton).performClick()
        host.idle()

        assertEquals(R.id.ts_flow_no_power_begin, host.screenArg())
        assertTrue(host.screenText().contains("Is line voltage present at the unit's power block"))
        // visibleButtons lists in negative, neutral, positive order, so No comes before Yes.
        assertEquals(listOf("No", "Yes"), host.visibleButtons().map { it.text.toString() })

        // Yes is the positive button.
        host.button(R.id.tshootFlowPositiveButton).performClick()
        host.idle()
        assertEquals(R.id.ts_flow_no_power_check_transformer_primary, host.screenArg())

        // No is the negative button.
        host.button(R.id.tshootFlowNegativeButton).performClick()
        host.idle()
        assertEquals(R.id.ts_flow_no_power_correct_transformer_wiring, host.screenArg())
        assertTrue(host.screenText().contains("Correct the wiring between the power block and the transformer."))
        // An end screen shows only the neutral button, labelled Exit/Restart.
        assertEquals(listOf("Exit/Restart"), host.visibleButtons().map { it.text.toString() })

        // Back goes to the previous step: each screen is loaded on top of the last.
        host.navController.popBackStack()
        // screenArg idles before reading, so the pop has completed.
        assertEquals(R.id.ts_flow_no_power_check_transformer_primary, host.screenArg())
        // Answering No again returns to the end screen, so the restart below starts from there.
        host.button(R.id.tshootFlowNegativeButton).performClick()
        host.idle()

        // The restart leaves every screen of the flow.
        host.button(R.id.tshootFlowNeutralButton).performClick()
        host.idle()
        assertEquals(R.id.aurora_troubleshooting_menu_dest, host.navController.currentDestination!!.id)
        // A null previous entry means the menu is the only entry left, with none of the flow
        // screens under it.
        assertNull(host.navController.previousBackStackEntry)
    }

    @Test
    fun aComponentPageOpensItsFlow() {
        TestHost.start()
        host = FragmentHost(R.id.tshoot_txv_dest)
        val button = host.fragment.requireView().findViewById<Button>(R.id.tshootMarkdownFlowButton)
        // The component page's button text names the flow it opens.
        assertEquals("Verify TXV Signal thru Controls", button.text.toString())
        button.performClick()
        host.idle()
        assertEquals(R.id.ts_flow_txv_verify_water_and_airflow, host.screenArg())
        assertTrue(host.screenText().contains("Are the system water flow and airflow correct?"))
    }

    @Test
    fun aRegisterScreenWithoutAUnitSaysSoAndOffersNoWayOn() {
        TestHost.start()
        // Cleared explicitly, because ConnectedUnitInfo is a global that another test class may
        // have set.
        ConnectedUnitInfo.connectedAbc = null
        host = FragmentHost(R.id.tshoot_compressor_dest)
        host.fragment.requireView().findViewById<Button>(R.id.tshootMarkdownFlowButton).performClick()
        // The status line is filled in asynchronously, so it is waited for.
        host.waitFor { host.status().contains("Not connected") }
        // The question is still shown, but with no answer buttons the flow cannot go on.
        assertTrue(host.screenText().contains("Is the control in lockout?"))
        assertEquals(emptyList<Button>(), host.visibleButtons())
    }

    @Test
    fun everyDestinationOfEveryScreenIsAScreen() {
        TestHost.start()
        // All screen lists are joined, so ids are checked across flows as well as within each one.
        val screens = listOf(
            TShootCommonScreens.screens,
            TShootNoPowerToControls.screens,
            CompressorWillNotStart.screens,
            EcmBlowerWillNotStart.screens,
            LoopPumpWillNotStartFixedSpeed.screens,
            LoopPumpWillNotStartVs.screens,
            EevTroubleshooting.screens,
            TxvTroubleshooting.screens,
            E19Troubleshooting.screens,
            CommTStatTroubleshooting.screens,
        ).flatten()
        screens.forEach { screen ->
            // getData throws for an undefined or a duplicated id.
            assertEquals(screen, TShootFlowScreensData.getData(screen.resId))
            // Restart destinations name no screen, so only the others are looked up; a throwing
            // getData fails the test.
            listOfNotNull(screen.positiveDest, screen.negativeDest, screen.neutralDest)
                .filter { !it.isRestart }
                .forEach { TShootFlowScreensData.getData(it.destId) }
        }
        // The entry points the menus, the component pages and the debug screen open.
        listOf(
            R.id.ts_flow_no_power_begin, R.id.ts_flow_e19_using_communicating_devices,
            R.id.ts_flow_comm_tstat_using_communicating_tstat, R.id.ts_flow_config_aurora,
            R.id.ts_flow_comp_will_not_start_begin, R.id.ts_flow_ecm_blower_no_start_begin,
            R.id.ts_flow_fxd_loop_pump_begin, R.id.ts_flow_vs_loop_pump_begin,
            R.id.ts_flow_eev_connect_eev_to_eev_controller, R.id.ts_flow_txv_verify_water_and_airflow,
        ).forEach { TShootFlowScreensData.getData(it) }
    }
}

/** The screen id the flow screen on top was opened with. */
internal fun FragmentHost.screenArg(): Int {
    // Idling first lets pending navigation finish, so the check sees the screen the last click
    // opened.
    idle()
    // Fails unless a flow screen is on top, which catches a click that left the flow.
    assertEquals(R.id.tshoot_flow_dest, navController.currentDestination!!.id)
    // The cast requires the top fragment to be a TShootFlowFragment; the argument is read under
    // the key tshoot_screen_res_id.
    return (fragment as TShootFlowFragment).requireArguments().getInt("tshoot_screen_res_id")
}

/** The text of the flow screen's components, one line each. */
internal fun FragmentHost.screenText(): String {
    // Only visible TextView children of the container count; hidden views and non-text children
    // are skipped, so assertions see what the user sees.
    val container = fragment.requireView().findViewById<ViewGroup>(R.id.tshootFlowComponents)
    return (0 until container.childCount).map { container.getChildAt(it) }
        .filter { it is TextView && it.visibility == View.VISIBLE }
        .joinToString("\n") { (it as TextView).text.toString() }
}

/**
 * The flow's status line, where messages such as Not connected appear.
 */
internal fun FragmentHost.status(): String =
    fragment.requireView().findViewById<TextView>(R.id.tshootFlowStatus).text.toString()

/**
 * Looked up in the fragment on top, so after navigation it is the new screen's button.
 */
internal fun FragmentHost.button(id: Int): Button = fragment.requireView().findViewById(id)

/**
 * The order is fixed as negative, neutral, positive, and hidden buttons are dropped, so an end
 * screen yields one button and a screen with no unit yields none.
 */
internal fun FragmentHost.visibleButtons(): List<Button> =
    listOf(R.id.tshootFlowNegativeButton, R.id.tshootFlowNeutralButton, R.id.tshootFlowPositiveButton)
        .map { button(it) }.filter { it.visibility == View.VISIBLE }
