/*
 * Starts MainActivity through Robolectric's ActivityController against the PairedStandIn device
 * and checks the home screen's four tabs: overview, firmware, about and problems. signIn stores an
 * OAuth token before each test so the launch passes the splash straight to home_dest. closeApp
 * tears the activity down only if a test built it, and it clears the global
 * ConnectedUnitInfo.connectedAbc. Tabs are found through the nav host's primary fragment,
 * HomeFragment, and its child fragments. List rows are read as flattened TextView texts. Register
 * writes and joinWifi changes reach the screens only on the app's later reads, so each check polls
 * with waitFor.
 */
package com.lanrevel.auroratools.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.lanrevel.auroratools.MainActivity
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.data.Faults
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.home.about.HomeAboutFragment
import com.lanrevel.auroratools.ui.home.firmware.HomeFirmwareFragment
import com.lanrevel.auroratools.ui.home.overview.HomeOverviewFragment
import com.lanrevel.auroratools.ui.home.problems.HomeProblemsFragment
import com.lanrevel.auroratools.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The four home tabs on the device stand-in's unit (a 7 Series VS water-to-air, ABC 3.05). The
 * screen is tall enough for every row of a tab to be laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeTabsTest {

    @get:Rule
    val standIn = PairedStandIn()

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        // Signed in, so the splash goes straight on to home.
        OneLinkRepository(OneLinkApiFactory.oneLinkApi).persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))
    }

    @After
    fun closeApp() {
        // isInitialized guards tests that fail before openHome. pause, stop and destroy run the
        // lifecycle down in order.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ConnectedUnitInfo.connectedAbc = null
    }

    /**
     * setup() runs the activity through create, start and resume. The wait covers the splash's
     * navigation to home, which finishes later.
     */
    private fun openHome(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("home") { navHost.navController.currentDestination?.id == R.id.home_dest }
        return activity
    }

    /**
     * The reified type picks the tab's fragment among HomeFragment's children. single() fails if
     * that fragment is missing or appears twice.
     */
    private inline fun <reified F : Fragment> MainActivity.tab(): F {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        return home.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * Texts are collected depth-first in child order. Buttons are TextViews, so their labels are
     * included. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The label and value texts of each row of [list], in order. */
    private fun rows(list: ViewGroup): List<List<String>> =
        (0 until list.childCount).map { texts(list.getChildAt(it)) }

    @Test
    fun overviewShowsTheUnit() {
        val overview = openHome().tab<HomeOverviewFragment>().requireView()
        val list = overview.findViewById<ViewGroup>(R.id.overviewRecyclerView)
        waitFor("overview rows") { rows(list).any { it.contains("Room Temp") } }
        // Rows with at least two texts map their second-to-last text to the last one: ["Room
        // Temp", "68.5 °F"] gives "Room Temp" to "68.5 °F". If a label appears twice, the later
        // row wins.
        val values = rows(list).filter { it.size >= 2 }.associate { it[it.size - 2] to it.last() }
        assertEquals("Normal", values["Status"])
        assertEquals("Heating", values["Mode"])
        assertEquals("None", values["Fault"])
        assertEquals("6", values["Comp Spd Des"])
        assertEquals("7", values["Blower Spd Act"])
        assertEquals("70.0 °F", values["Room Setpoint"])
        assertEquals("68.5 °F", values["Room Temp"])
        // Test Mode is the AID Tool's.
        assertEquals(View.GONE, overview.findViewById<Button>(R.id.homeOverviewTestModeButton).visibility)
    }

    @Test
    fun theAidToolsOverviewOffersRefreshAndTestModeWhichWritesRegister45() {
        val activity = openHome()
        // performIdentifierAction fires the drawer item's listener without opening the drawer,
        // which takes the app to the AID Tool.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.aid_tool_dest, 0)
        waitFor("the AID Tool's menu") {
            // The list may not exist yet, so the nullable result is compared with true.
            activity.findViewById<ViewGroup>(R.id.configScreenRecyclerView)?.let { list -> rows(list).any { "VS Overview" in it } } == true
        }
        // single() fails if no menu row, or more than one, mentions VS Overview.
        val menu = activity.findViewById<ViewGroup>(R.id.configScreenRecyclerView)
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { "VS Overview" in texts(it) }.performClick()

        waitFor("Test Mode") { activity.findViewById<Button>(R.id.homeOverviewTestModeButton)?.visibility == View.VISIBLE }
        val button = activity.findViewById<Button>(R.id.homeOverviewTestModeButton)
        assertNotNull(activity.findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.menu_opt_config_screen_refresh))
        assertEquals("Enable Test Mode", button.text.toString())
        // Test Mode asks for confirmation in a MaterialDialog. Only its positive button leads to
        // register 45 being written, after which the button label flips.
        button.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("register 45 set") { standIn.device.register(45) == 1 }
        waitFor("the new state") { button.text.toString() == "Disable Test Mode" }
    }

    @Test
    fun firmwareListsTheAbcAndEachConnectedDevice() {
        val firmware = openHome().tab<HomeFirmwareFragment>().requireView()
        val list = firmware.findViewById<ViewGroup>(R.id.homeFirmwareRecyclerView)
        // The TStat row is awaited because rows after the header fill in only once the versions
        // are read.
        waitFor("firmware rows") { rows(list).any { "TStat" in it } }
        val rows = rows(list)
        // The first row is the header. Empty strings are missing values: the IZ2 row has neither a
        // part number nor a version.
        assertEquals(listOf(
            listOf("Device", "Part Number", "Version"),
            listOf("ABC", "ABCVSP", "3.05"),
            listOf("AXB", "AXB", "1.12"),
            listOf("TStat", "", "2.10"),
            listOf("IZ2", "", ""),
            listOf("AOC", "", "1.14"),
            listOf("MOC", "", "1.05"),
            listOf("EEV2", "", "1.02"),
            listOf("AWL", "", "2.05")), rows)
        // Row numbers count the header as row 0, so row 3 is TStat and row 4 is IZ2, the device
        // with no version.
        val icon = { row: Int -> list.getChildAt(row).findViewById<View>(R.id.versionsConnectionStatusIcon).contentDescription }
        assertEquals("Communicating", icon(3))
        assertEquals("Not communicating", icon(4))
    }

    @Test
    fun aboutShowsModelSerialAndTheDecodedFeatures() {
        val about = openHome().tab<HomeAboutFragment>().requireView()
        val list = about.findViewById<ViewGroup>(R.id.homeAboutRecyclerView)
        waitFor("about rows") { rows(list).size > 2 }
        // Each about row maps its first text to its second.
        val values = rows(list).associate { it[0] to it[1] }
        assertEquals("NVV0601101CTL0KN", values["Model Number"])
        assertEquals("2406K12345", values["Serial Number"])
        assertEquals("Variable Speed", values["Compressor Type"])
        assertEquals("Vertical", values["Cabinet Configuration"])
        assertEquals("208-230/60/1", values["Voltage"])
    }

    @Test
    fun problemsShowALockoutFromRegister25AndCountItOnTheTab() {
        val activity = openHome()
        val problems = activity.tab<HomeProblemsFragment>().requireView()
        val list = problems.findViewById<ViewGroup>(R.id.homeProblemsRecyclerView)
        val tabs = activity.findViewById<TabLayout>(R.id.homeTabLayout)
        waitFor("no problems") { rows(list) == listOf(listOf("No problems found.")) }
        // Tab 3 is the problems tab, and its title carries the problem count.
        assertEquals("Problems (0)", tabs.getTabAt(3)!!.text.toString())

        // Lockout flag (bit 15) with fault code 2.
        standIn.device.setRegister(25, 0x8000 or 2)
        // The expected name and description come from Faults, so the test follows that table
        // rather than fixed text.
        val fault = Faults.getFaultByCode(2)
        waitFor("the lockout") { rows(list).any { "Active Lockout" in it } }
        assertEquals(listOf("Active Lockout", "E2 - ${fault.name}", fault.description.toString()), rows(list).single())
        assertEquals("Problems (1)", tabs.getTabAt(3)!!.text.toString())
    }

    @Test
    fun theScanButtonOfAUnitIdProblemOpensTheModelSerialScan() {
        // A model number that fits no known pattern.
        standIn.device.setRegister(92, ('X'.code shl 8) or 'X'.code)
        // Register 92 holds 'X' in both bytes and is set before the app starts, so the first read
        // already reports the model number problem.
        val activity = openHome()
        val list = activity.tab<HomeProblemsFragment>().requireView().findViewById<ViewGroup>(R.id.homeProblemsRecyclerView)
        waitFor("the model number problem") { rows(list).any { "Model Number Not Recognized" in it } }
        list.findViewById<Button>(R.id.rvItemProblemsUnitIdScanButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, started.component?.className)
        // Action 2 is the model and serial scan; the connect helper's pair-again scan uses 0.
        assertEquals(2, started.extras?.getInt("barcodeScanAction"))
    }

    @Test
    fun theOverlayDisablesTheTabsWhileNoUnitIsConnected() {
        // Joining a BSSID other than PairedStandIn.ACC_BSSID before launch means the app never
        // reaches the unit, so every tab starts disabled.
        standIn.joinWifi("02:00:00:10:20:01")
        val activity = openHome()
        val tabLayouts = listOf(
            activity.tab<HomeOverviewFragment>().requireView().findViewById<ViewGroup>(R.id.overviewConstraintLayout),
            activity.tab<HomeFirmwareFragment>().requireView().findViewById<ViewGroup>(R.id.homeFirmwareConstraintLayout),
            activity.tab<HomeAboutFragment>().requireView().findViewById<ViewGroup>(R.id.homeAboutConstraintLayout),
            activity.tab<HomeProblemsFragment>().requireView().findViewById<ViewGroup>(R.id.homeProblemsConstraintLayout))
        waitFor("the overlays") {
            tabLayouts.all { layout ->
                layout.findViewById<TextView>(R.id.screenDisabledOverlayMessage)?.text?.toString() == "No unit connected"
            }
        }
        // While disabled, the About list binds no rows.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.homeAboutRecyclerView).childCount)

        // Back on the ACC's Wi-Fi: the next poll finds the unit and the screens are enabled.
        standIn.joinWifi(PairedStandIn.ACC_BSSID)
        // Once the unit is found, the overlays are removed from the layouts, not hidden, so
        // findViewById returns null.
        waitFor("the overlays to go") { tabLayouts.all { it.findViewById<View>(R.id.screenDisabledOverlay) == null } }
        // The view pager keeps its adapter through the disable and re-enable.
        assertNotNull(activity.findViewById<ViewPager>(R.id.homeViewPager).adapter)
        assertNull(tabLayouts[0].findViewById<View>(R.id.screenDisabledOverlay))
    }
}
