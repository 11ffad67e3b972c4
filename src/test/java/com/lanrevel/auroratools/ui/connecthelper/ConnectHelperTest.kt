/*
 * Drives the connect helper's ViewPager2 inside a FragmentHost under Robolectric and checks each
 * of its four pages. setUp starts the app, grants fine location and pairs AccWifiHost with
 * PairedStandIn.ACC_ID. It puts only a network named "Home" in range, so the scan page finds the
 * paired unit only when a test adds that unit's scan result. page() moves the pager, idles the
 * host and looks up the child fragment by its tag, so a page exists only once it has been shown.
 * Clicks are checked through Robolectric's record of the next started activity, or through the
 * NavController's current destination.
 */
package com.lanrevel.auroratools.ui.connecthelper

import android.Manifest
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.connecthelper.poweron.ConnectHelperPowerFragment
import com.lanrevel.auroratools.ui.connecthelper.removesavednetworks.RemoveSavedNetworksFragment
import com.lanrevel.auroratools.ui.connecthelper.repair.ConnectHelperRePairAidLinkFragment
import com.lanrevel.auroratools.ui.connecthelper.scan.ConnectHelperAidLinkScanFragment
import com.lanrevel.auroratools.ui.statusdialog.AccWifiHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splitties.bundle.withExtras

/** The connect helper's pages: remove saved networks, power, pair again, find the ACC. */
@RunWith(RobolectricTestRunner::class)
class ConnectHelperTest {

    private lateinit var app: AuroraToolsApplication
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        app = TestHost.start()
        // Android ties Wi-Fi scan results to the fine location permission, so it is granted before
        // any page opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AccWifiHost.pair(PairedStandIn.ACC_ID)
        // This network carries OTHER_BSSID, so the scan page cannot match the paired unit unless a
        // test also puts AccWifiHost.scanResult() in range.
        AccWifiHost.inRange(AccWifiHost.scanResult("Home", AccWifiHost.OTHER_BSSID))
        host = FragmentHost(R.id.connect_helper_dest)
    }

    @After
    fun tearDown() {
        host.close()
        // The status dialog opens the database.
        DbTestSupport.close(app)
    }

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the position
     * here. Setting currentItem and then idling lets the adapter create the page. The !! fails the
     * test if the page was never created.
     */
    private fun page(position: Int): Fragment {
        host.fragment.requireView().findViewById<ViewPager2>(R.id.connectHelperViewPager).currentItem = position
        host.idle()
        return host.fragment.childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun pagesOpen() {
        // The pages are visited in order, so after this line the pager rests on the scan page,
        // position 3.
        val pages = (0..3).map { page(it) }
        assertTrue(pages[0] is RemoveSavedNetworksFragment)
        assertTrue(pages[1] is ConnectHelperPowerFragment)
        assertTrue(pages[2] is ConnectHelperRePairAidLinkFragment)
        assertTrue(pages[3] is ConnectHelperAidLinkScanFragment)
        // The ID shown is the pairing made in setUp, PairedStandIn.ACC_ID, in the page's quoted
        // display format.
        assertEquals("Paired Aurora Contractor Connect ID: '02 AA CC 11 22 33'", pages[2].text(R.id.connectHelperRePairedIdTextView))
        // Just after opening, before any scan result has been handled, the scan page shows its
        // waiting text.
        assertEquals("This may take a while", pages[3].text(R.id.connectHelperScanStatusText))
    }

    @Test
    fun removeSavedNetworksOpensTheWifiSettings() {
        page(0).requireView().findViewById<Button>(R.id.removeSavedNetworksWifiSettingsButton).performClick()
        // Only the action is checked: the button must start the system Wi-Fi settings, where the
        // user removes saved networks.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun pairAgainOpensTheScannerWithTheLightOn() {
        // The pair-again button starts BarcodeScannerActivity, and its extras are then read back
        // through the activity's own extrasSpec.
        page(2).requireView().findViewById<Button>(R.id.connectHelperRePairButton).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BarcodeScannerActivity::class.java.name, started.component!!.className)
        started.withExtras(BarcodeScannerActivity.extrasSpec) {
            // The pair-again scan sends action 0 with the torch on; the home problems tab sends
            // action 2 for a model and serial scan.
            assertEquals(0, barcodeScanAction)
            assertTrue(torchEnabledOnStart)
        }
    }

    @Test
    fun theAccInRangeIsFoundAndLeadsToTheStatusDialog() {
        // The paired unit's result is put in range before the page opens, so the first scan the
        // page handles already contains it.
        AccWifiHost.inRange(AccWifiHost.scanResult())
        val scan = page(3)
        // The status text changes only after the page handles a scan, not during page(), so the
        // test polls until it does.
        host.waitFor { scan.text(R.id.connectHelperScanStatusText).startsWith("Found") }
        // The signal level varies, so it is matched with \d+ and only its out-of-100 form is
        // fixed.
        assertTrue(scan.text(R.id.connectHelperScanStatusText)
            .matches(Regex("Found your Aurora Contractor Connect with ID: '02 AA CC 11 22 33'\nSignal level is \\d+/100")))
        val open = scan.requireView().findViewById<Button>(R.id.connectHelperScanOpenStatusButton)
        assertEquals(View.VISIBLE, open.visibility)
        open.performClick()
        host.idle()
        // Opening the status dialog navigates the host's NavController; this is also why tearDown
        // closes the database.
        assertEquals(R.id.status_dialog_dest, host.navController.currentDestination?.id)
    }

    @Test
    fun twoScansWithoutTheAccGiveUp() {
        val scan = page(3)
        // Only "Home" is in range, so both broadcasts deliver scans without the paired unit, and
        // two such scans are enough for the page to give up.
        repeat(2) { RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) }
        host.waitFor { scan.text(R.id.connectHelperScanStatusText).startsWith("Your paired") }
        assertEquals("Your paired Aurora Contractor Connect could not be located. Please try again.",
            scan.text(R.id.connectHelperScanStatusText))
        // After giving up, the progress indicator is removed from the layout (GONE), not just made
        // invisible.
        assertEquals(View.GONE, scan.requireView().findViewById<View>(R.id.connectHelperScanProgress).visibility)
    }
}
