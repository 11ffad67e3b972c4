package com.lanrevel.auroratools.configscreens

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.aidtool.vsmanualop.AidToolVsManualOpFragment
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The AID Tool config screens against the device stand-in's unit (a 7 Series VS). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ConfigScreenTest {

    @get:Rule
    val standIn = PairedStandIn()

    private lateinit var host: FragmentHost

    @Before
    fun connectUnit() {
        // MainActivity hands the unit over from UnitInfoLiveData; here it is fetched the same way.
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
    }

    /**
     * host is lateinit, so every test has to assign it. Clearing connectedAbc keeps this test's
     * unit from carrying over into the next test.
     */
    @After
    fun tearDown() {
        host.close()
        ConnectedUnitInfo.connectedAbc = null
    }

    /** The AID Tool's own graph, started at [destination]. */
    private fun aidTool(destination: Int) = FragmentHost(destination) { nav ->
        nav.navInflater.inflate(R.navigation.aid_tool_navigation).apply { setStartDestination(destination) }
    }

    /** Opens the AID Tool at [screenResId] as its menu entry would. */
    private fun open(screenResId: Int, label: String) {
        // The graph starts at the config screen, and navigating to it again with arguments puts
        // the chosen sub-screen on top.
        host = aidTool(R.id.config_screen_dest)
        host.navController.navigate(R.id.config_screen_dest, ConfigScreenFragmentArgs(screenResId, label).toBundle())
        host.idle()
    }

    /**
     * VS Manual Operation has its own fragment with its own list id, so the lookup follows
     * whichever fragment is current.
     */
    private val recycler: RecyclerView
        get() = host.fragment.requireView().findViewById(
            if (host.fragment is AidToolVsManualOpFragment) R.id.vsManualOpRecyclerView else R.id.configScreenRecyclerView)

    /**
     * Collects visible TextView texts depth first. A Button is a TextView, so button captions such
     * as "Remove" or "Add" count among a row's texts, which is why the AXB row has four.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else listOf()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> listOf()
    }

    private fun rows(): List<View> = (0 until recycler.childCount).map { recycler.getChildAt(it) }

    /** The row whose first text is [title]. */
    private fun row(title: String): View? = rows().firstOrNull { it.texts().firstOrNull() == title }

    /** The text shown after [title] in its row. */
    private fun valueOf(title: String): String? = row(title)?.texts()?.getOrNull(1)

    /**
     * A row may appear only after the screen's first read, so the click waits for it, and idle
     * afterwards lets the navigation run.
     */
    private fun clickRow(title: String) {
        host.waitFor { row(title) != null }
        row(title)!!.performClick()
        host.idle()
    }

    private fun button(id: Int): Button = host.fragment.requireView().findViewById(id)

    /** Taps [title]'s choice button and picks the item at [index] in the dialog it opens. */
    private fun choose(title: String, index: Int) {
        // The choice button shows only while editing, so waiting for it to be visible also waits
        // for edit mode.
        host.waitFor { row(title)?.findViewById<Button>(R.id.rvItemGenericSettingSpinner)?.visibility == View.VISIBLE }
        row(title)!!.findViewById<Button>(R.id.rvItemGenericSettingSpinner).performClick()
        host.idle()
        // The dialog list has view holders only for bound positions, so it is scrolled to index
        // and waited on before the item is clicked.
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        list.scrollToPosition(index)
        host.waitFor { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        host.idle()
    }

    @Test
    fun aidToolOpensOnItsMainMenuWhoseEntriesOpenSubScreens() {
        host = aidTool(R.id.config_screen_dest)
        host.waitFor { row("System Faults") != null }
        assertEquals(
            listOf("VS Overview", "System Faults", "Diagnostics", "Setup", "Config Aurora System", "About Unit", "Help"),
            rows().map { it.texts().first() })

        clickRow("Diagnostics")
        val diagnostics = ConfigScreenFragmentArgs.fromBundle(host.fragment.requireArguments())
        assertEquals(ConfigScreenFragmentArgs(R.id.aid_tool_diagnostics_menu, "Diagnostics"), diagnostics)
        // The destination label holds a {subscreen_label} placeholder that is filled from the
        // arguments, giving "Diagnostics".
        assertEquals("Diagnostics", host.navController.currentDestination!!.label.toString().replace("{subscreen_label}", diagnostics.subscreenLabel))

        // A 7 Series unit gets VS Manual Operation, a destination of its own.
        clickRow("VS Manual Operation")
        assertTrue(host.fragment is AidToolVsManualOpFragment)
        assertEquals(R.id.aid_tool_vs_manual_op_dest, host.navController.currentDestination!!.id)
    }

    @Test
    fun sensorInputsShowTheUnitsReadings() {
        open(R.id.aid_tool_sensor_inputs, "Sensor Inputs")
        // Waiting for FP1 to be non-empty as well as for the Fault row means the values have been
        // read, not just the rows built.
        host.waitFor { valueOf("Fault") != null && valueOf("FP1") != "" }
        assertEquals("38.5 °F", valueOf("FP1"))
        assertEquals("102.0 °F", valueOf("FP2"))
        assertEquals("Closed", valueOf("LPS"))
        assertEquals("Closed", valueOf("HPS"))
        assertEquals("Off", valueOf("Load Shed"))
        assertEquals("None", valueOf("Fault"))

        // Values follow the unit while the screen is open.
        standIn.device.setRegister(19, 301)
        host.waitFor { valueOf("FP1") == "30.1 °F" }
    }

    @Test
    fun aChangedLineVoltageIsWrittenToTheUnit() {
        open(R.id.aid_tool_line_voltage_setup, "Line Voltage Setup")
        host.waitFor { valueOf("Line Voltage Setting") == "232" }

        button(R.id.configScreenEditButton).performClick()
        // The index is the voltage minus 90, so index 118 picks 208.
        choose("Line Voltage Setting", 208 - 90)
        button(R.id.configScreenSaveButton).performClick()

        host.waitFor { standIn.device.register(112) == 208 }
        host.waitFor { ShadowToast.getTextOfLatestToast() == "Changes Saved" }
        // Saving ends the editing and the screen reads the new value back.
        host.waitFor { button(R.id.configScreenEditButton).visibility == View.VISIBLE && valueOf("Line Voltage Setting") == "208" }
    }

    @Test
    fun clearFaultHistoryWritesRegister47() {
        open(R.id.aid_tool_system_faults, "System Faults")
        host.waitFor { row("Clear Fault History") != null }
        assertEquals("Normal", valueOf("Status"))

        row("Clear Fault History")!!.findViewById<Button>(R.id.genericActionButton).performClick()

        host.waitFor { standIn.device.register(47) == 21845 }

        // The screen's tech tip video row opens the player.
        val video = rows().first { it.texts().firstOrNull()?.startsWith("\u25B7Tech Tip Video: ") == true }
        video.performClick()
        val started = shadowOf(host.activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun auxHeatSpeedBelowTheHighCompressorSpeedIsRefused() {
        open(R.id.aid_tool_ecm_speed_setup, "ECM Setup")
        host.waitFor { valueOf("Aux Heat") == "11" }

        button(R.id.configScreenEditButton).performClick()
        // Index 4 picks speed 5, which is below the high compressor speed, so saving is refused
        // with the aux-high error.
        choose("Aux Heat", 5 - 1)
        button(R.id.configScreenSaveButton).performClick()
        host.idle()

        assertEquals(host.activity.getString(R.string.error_ecm_speed_aux_high_sub), ShadowToast.getTextOfLatestToast())
        // No change is expected, so there is no state to wait for. The fixed pause gives any write
        // time to arrive before register 347 is checked to still hold 11.
        Thread.sleep(500)
        assertEquals(11, standIn.device.register(347))
        // The refused value stays on screen for the user to correct.
        assertEquals(View.VISIBLE, button(R.id.configScreenSaveButton).visibility)
    }

    @Test
    fun theScreenReportsAnErrorWhenTheUnitStopsAnswering() {
        open(R.id.aid_tool_sensor_inputs, "Sensor Inputs")
        host.waitFor { valueOf("FP1") == "38.5 °F" }

        standIn.device.stop()

        host.waitFor { rows().singleOrNull()?.texts() == listOf(host.activity.getString(R.string.config_screen_read_error)) }
    }

    @Test
    fun vsManualOperationStartsWithTheChosenSettings() {
        // With 32767 in register 3040 the screen shows Disabled; it is the same value the stop
        // test waits for after Stop is tapped.
        standIn.device.setRegister(3040, 32767)
        host = aidTool(R.id.aid_tool_vs_manual_op_dest)
        host.waitFor { valueOf("Manual Operation") == "Disabled" }

        button(R.id.vsManualOpStartButton).performClick()
        choose("Mode", 1)
        choose("Compressor Speed", 5)
        button(R.id.vsManualOpSaveButton).performClick()

        // Compressor speed 5 in bits 0-3, blower "with compressor" (15) in bits 4-7, cooling in bit 8.
        host.waitFor { standIn.device.register(3002) == 5 + (15 shl 4) + (1 shl 8) }
        assertEquals(32767, standIn.device.register(323))
        host.waitFor { ShadowToast.getTextOfLatestToast() == "Changes Saved" }
    }

    @Test
    fun vsManualOperationStops() {
        host = aidTool(R.id.aid_tool_vs_manual_op_dest)
        host.waitFor { valueOf("Manual Operation") == "Enabled" }

        button(R.id.vsManualOpStopButton).performClick()

        host.waitFor { standIn.device.register(3040) == 32767 }
        host.waitFor { valueOf("Manual Operation") == "Disabled" }
        assertEquals(View.VISIBLE, button(R.id.vsManualOpStartButton).visibility)
    }

    @Test
    fun accessorySetupOpensTheThermostatDealerMenuAndItsFaultHistory() {
        // Register 12200 gets 12, which the fault history shows as its first entry, "1. NZ-12
        // Thermostat Fault".
        standIn.device.setRegister(12200, 12)
        // This host starts at accessory setup rather than on the AID Tool graph. Its thermostat
        // button opens a config screen whose sub-screen is the dealer menu.
        host = FragmentHost(R.id.accessory_setup_dest)
        host.fragment.requireView().findViewById<View>(R.id.tstatSetupNavButton).performClick()
        host.idle()
        assertEquals(R.id.tstat_config_comm_dealer_menu,
            ConfigScreenFragmentArgs.fromBundle(host.fragment.requireArguments()).configSubscreenResId)
        host.waitFor { row("Fault Status") != null }

        clickRow("Fault Status")
        host.waitFor { valueOf("Active Fault") == "None" && row("1. NZ-12 Thermostat Fault") != null }
        assertTrue(row("2. NZ-0 No Fault") != null)
    }

    @Test
    fun configAuroraSystemListsTheDevicesWithTheirStatusAndVersion() {
        open(R.id.aid_tool_config_aurora, "Config Aurora System")
        host.waitFor { row("AXB")?.texts()?.size == 4 }
        // The ABC row has an empty status and no button, so its texts are its name, an empty
        // string and its version.
        assertEquals(listOf("ABC", "", "3.05"), row("ABC")!!.texts())
        assertEquals(listOf("AXB", "Connected", "1.12", "Remove"), row("AXB")!!.texts())
        assertEquals(listOf("TST", "Connected", "2.10", "Remove"), row("TST")!!.texts())
        // The IZ2 is supported but not connected: it can be added.
        assertEquals(listOf("IZ2", "", "", "Add"), row("IZ2")!!.texts())

        row("IZ2")!!.findViewById<Button>(R.id.genericUnitViewAddRemoveButton).performClick()
        // Tapping Add for the IZ2 writes 2 to its comm status register.
        host.waitFor { standIn.device.register(AbcRegisters().Iz2CommStatus().registers[0]) == 2 }
    }

    @Test
    fun dipSwitchSettingsShowEachSwitchAndTheAccessoryRelayModeOfSwitches4And5() {
        // Switches 2, 3 and 5 on.
        standIn.device.setRegister(33, 0b10110)
        open(R.id.aid_tool_dip_switch_settings, "DIP Switch Settings")
        host.waitFor { rows().any { it.texts() == listOf("8", "DH/RH", "Off - Reheat On") } }
        val texts = rows().map { it.texts() }
        // The screen's tech tip video row comes first.
        assertEquals(listOf("\u25B7Tech Tip Video: ABC DIP Switch Settings"), texts[0])
        assertEquals(listOf("DIP Switch:", "Manual"), texts[1])
        assertTrue(listOf("1", "FP1", "Off - 15 °F") in texts)
        assertTrue(listOf("2", "FP2", "On - 30 °F") in texts)
        // With switch 4 off and switch 5 on, the two AR rows show "Cycle With" and "T-Stat
        // Humidification".
        assertTrue(listOf("4", "AR", "Cycle With") in texts)
        assertTrue(listOf("5", "AR", "T-Stat Humidification") in texts)
    }
}
