/*
 * Opens MainActivity on the status dialog through a deep link, with the PairedStandIn rule as the
 * ACC, and checks the ACC and unit status texts and the actions they offer. setUp grants fine
 * location and uses AccWifiHost to join another access point, with that network and the ACC in the
 * scan results. Tests change the pairing or the scan results before calling openStatusDialog, so
 * the dialog sees them when it opens. To connect, AccWifiHost.grantNetworkRequest answers the
 * dialog's pending network request in place of the system. tearDown destroys the activity, drops
 * the network, idles the main looper and clears connectedAbc before closing the database, so this
 * static state does not carry over into the next test.
 */
package com.lanrevel.auroratools.ui.statusdialog

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.MainActivity
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.services.AccConnectionService
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import splitties.bundle.withExtras

/**
 * The connection status dialog in the app (MainActivity, which records the connected unit), with
 * the device stand-in as the ACC. The phone starts on another Wi-Fi network with the ACC in range.
 */
@RunWith(RobolectricTestRunner::class)
class StatusDialogTest {

    /**
     * standIn.wifi is the Network that the granted request reports as available.
     */
    @get:Rule
    val standIn = PairedStandIn()

    private val app get() = RuntimeEnvironment.getApplication() as AuroraToolsApplication
    /**
     * Null until openStatusDialog runs, so the ?. chain in tearDown skips tests that never opened
     * it.
     */
    private var main: ActivityController<MainActivity>? = null
    /**
     * Set only by openStatusDialog; tests read it after a navigation.
     */
    private lateinit var navController: NavController

    @Before
    fun setUp() {
        // Granted before the activity opens, so the dialog already has the permission when it
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AccWifiHost.join(AccWifiHost.OTHER_BSSID)
        // Both the ACC's network and the other network are in range, and the phone is joined to
        // the other one.
        AccWifiHost.inRange(AccWifiHost.scanResult(), AccWifiHost.scanResult("Home", AccWifiHost.OTHER_BSSID))
    }

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        // Disconnecting is followed by idle() so its queued main-thread work finishes before
        // connectedAbc and the database are reset.
        AccAwlWifiConnectivityLiveData.disconnectNetwork()
        idle()
        ConnectedUnitInfo.connectedAbc = null
        DbTestSupport.close(app)
    }

    /**
     * Runs every task queued on the main looper up to now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * stepMs = 0 polls again without pausing between checks.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = com.lanrevel.auroratools.waitFor(what, stepMs = 0, done = condition)

    /**
     * MainActivity opened on the status dialog by an explicit deep link (NavController's deep-link
     * ids extra), in place of the splash (which goes on to home).
     */
    private fun openStatusDialog(): View {
        // The deep-link id extra lists the graph and then the destination, so the NavController
        // opens the status dialog instead of the splash.
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("android-support-nav:controller:deepLinkIds", intArrayOf(R.id.main_aurora_navigation, R.id.status_dialog_dest))
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main = controller
        // Idling lets the deep-link navigation finish before the fragment is looked up.
        idle()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // single() requires exactly one StatusDialogFragment among the nav host's children.
        return navHost.childFragmentManager.fragments.filterIsInstance<StatusDialogFragment>().single().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * On a timeout, detail adds the ACC and unit texts that were shown, to the failure message.
     */
    private fun View.waitForAccStatus(status: String) = com.lanrevel.auroratools.waitFor("ACC status \"$status\"", stepMs = 0,
        detail = { ", shown: \"${text(R.id.statusDialogAccStatusText)}\", unit: \"${text(R.id.statusDialogUnitStatusText)}\"" }) { text(R.id.statusDialogAccStatusText) == status }

    /**
     * Reads the default preferences under the key where the scanner saves the pairing.
     */
    private val savedAccId: String?
        get() = PreferenceManager.getDefaultSharedPreferences(app).getString("awl_aid_tool_bssid", null)

    @Test
    fun typedIdPairsAndTheStatusShowsConnected() {
        // Unpaired first, so that only the typed ID can pair the phone.
        AccWifiHost.pair(null)
        val scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java,
            Intent(app, BarcodeScannerActivity::class.java).putExtra("barcodeScanAction", 0)).setup().get()
        scanner.findViewById<TextInputEditText>(R.id.barcodeScannerManualInput).setText(PairedStandIn.ACC_ID)
        scanner.findViewById<Button>(R.id.barcodeScannerManualSaveButton).performClick()
        idle()
        // Saving a typed ID finishes the scanner.
        assertTrue(scanner.isFinishing)
        // PrefUtils reads the first application's preferences in the test process: it gets the same.
        AccWifiHost.pair(savedAccId)

        val dialog = openStatusDialog()
        // The ID shown matches the ACC's SSID without its prefix.
        assertEquals("ID: 11-22-33", dialog.text(R.id.statusDialogAccIdText))
        dialog.waitForAccStatus("Aurora Contractor Connect (ACC) Is Ready to Connect")
        val action = dialog.findViewById<Button>(R.id.statusDialogAccActionButton)
        assertEquals("Connect", action.text.toString())

        action.performClick()
        // The dialog registers its network request after the click, so the wait comes before
        // granting it.
        waitFor("network request") { AccWifiHost.isNetworkRequested() }
        assertEquals("Connecting...", dialog.text(R.id.statusDialogWifiMessageText))
        AccWifiHost.grantNetworkRequest(standIn.wifi)

        dialog.waitForAccStatus("Connected to ACC-11-22-33")
        // The unit status changes only after the ACC link is up, so it needs its own wait.
        waitFor("ABC connected") { dialog.text(R.id.statusDialogUnitStatusText) == "ABC Connected" }
        assertEquals("Model: $STAND_IN_MODEL\nSerial: 2406K12345", dialog.text(R.id.statusDialogUnitText))
        // The manual unit fields are hidden while a unit is connected;
        // unitSetByHandWhileNoUnitIsConnected shows them visible when none is.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.statusDialogOverrideGroup).visibility)
        assertEquals("Disconnect", action.text.toString())
        // The link runs on in the background with its notification.
        assertEquals(AccConnectionService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        action.performClick()
        // Disconnect withdraws the network request, which the assert below checks.
        waitFor("disconnected") { AccAwlWifiConnectivityLiveData.value?.isConnected == false }
        assertFalse(AccWifiHost.isNetworkRequested())
        assertEquals("Disconnecting...", dialog.text(R.id.statusDialogWifiMessageText))
    }

    @Test
    fun anUnpairedPhoneIsOfferedPairing() {
        AccWifiHost.pair(null)
        val dialog = openStatusDialog()
        dialog.waitForAccStatus("No Aurora Contractor Connect Is Paired")
        val action = dialog.findViewById<Button>(R.id.statusDialogAccActionButton)
        assertEquals("Pair ACC", action.text.toString())
        action.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, started.component!!.className)
        // withExtras reads the action through the scanner's extras spec and compares it with the
        // ordinal of ACC_ID.
        assertEquals(BarcodeScanAction.ACC_ID.ordinal, started.withExtras(BarcodeScannerActivity.extrasSpec) { barcodeScanAction })
    }

    @Test
    fun anAccOutOfRangeLeadsToTheConnectHelper() {
        // This replaces the scan results from setUp: only the other network is in range.
        AccWifiHost.inRange(AccWifiHost.scanResult("Home", AccWifiHost.OTHER_BSSID))
        val dialog = openStatusDialog()
        dialog.waitForAccStatus("Aurora Contractor Connect (ACC) Not Found")
        val action = dialog.findViewById<Button>(R.id.statusDialogAccActionButton)
        assertEquals("Connection Help", action.text.toString())
        action.performClick()
        idle()
        // Connection Help navigates inside the app instead of starting an activity.
        assertEquals(R.id.connect_helper_dest, navController.currentDestination?.id)
    }

    @Test
    fun anIdOfAnAwlIsNotSupported() {
        // The SSID has the AWL prefix but the default ACC BSSID.
        AccWifiHost.inRange(AccWifiHost.scanResult("AWL-11-22-33"))
        val dialog = openStatusDialog()
        dialog.waitForAccStatus("This device is paired with an Aurora WebLink device. Only Aurora Contractor Connect (ACC) devices are supported.")
        assertEquals("Pair ACC", dialog.findViewById<Button>(R.id.statusDialogAccActionButton).text.toString())
    }

    @Test
    fun unitSetByHandWhileNoUnitIsConnected() {
        val dialog = openStatusDialog()
        // The dialog shows no connected unit until the unit's status has loaded.
        waitFor("unit status") { dialog.text(R.id.statusDialogUnitStatusText) == "Disconnected" }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.statusDialogOverrideGroup).visibility)
        val setUnit = dialog.findViewById<Button>(R.id.statusDialogSetUnitButton)

        // Both are needed.
        dialog.findViewById<TextInputEditText>(R.id.statusDialogModelInput).setText("nvv0601101ctl0kn ")
        setUnit.performClick()
        // With the serial empty, the click sets an error and does not save the unit.
        assertEquals("Required", dialog.findViewById<TextInputLayout>(R.id.statusDialogSerialInputLayout).error)

        dialog.findViewById<TextInputEditText>(R.id.statusDialogSerialInput).setText("2406k12345")
        setUnit.performClick()
        // The typed model is expected back as STAND_IN_MODEL, and the serial comes back in upper
        // case.
        waitFor("unit shown") { dialog.text(R.id.statusDialogUnitText) == "Model: $STAND_IN_MODEL\nSerial: 2406K12345" }
        val unit = runBlocking { GlobalUnitInfoRepository(AuroraToolsDb.getInstance(app).globalUnitInfoDao()).fetchGlobalUnitInfo() }!!
        // isOverride marks the unit as one entered by hand.
        assertTrue(unit.isOverride)
        assertEquals(STAND_IN_MODEL, unit.modelNumber)
        // Setting a unit by hand does not change the connection status.
        assertEquals("Disconnected", dialog.text(R.id.statusDialogUnitStatusText))
    }
}
