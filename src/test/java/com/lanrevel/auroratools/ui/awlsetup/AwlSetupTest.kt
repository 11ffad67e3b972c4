/*
 * Runs the AWL Wi-Fi setup screens in Robolectric against the PairedStandIn rule's device, faking
 * what the phone's Wi-Fi and connectivity services report. A shared scan list is put on both
 * WifiManager instances before each test, and each test opens the AWL list or the customer network
 * step through a FragmentHost. joinAwlWifi and setConnectionInfo play the system's part, so the
 * app believes the phone is on the AWL's network. The row helpers find list rows by view id and
 * text in a depth-first walk of the fragment's views. Results are checked on the screens and in
 * the config the device ends up holding.
 */
package com.lanrevel.auroratools.ui.awlsetup

import android.Manifest
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.awlsetup.customernetwork.CustomerNetworkFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo

/**
 * AWL Wi-Fi setup: the phone finds the AWL's access point in its own Wi-Fi scan, joins it, the
 * AWL (the device stand-in) scans the customer's networks and is sent the chosen one.
 */
// A tall screen, so that every row of the lists is laid out.
@Config(qualifiers = "w411dp-h1200dp")
@RunWith(RobolectricTestRunner::class)
class AwlSetupTest {

    /**
     * The rule's device answers the app's AWL requests; its config() is read after a send, and its
     * wifi network is handed to the connectivity callbacks in joinAwlWifi.
     */
    @get:Rule
    val stand = PairedStandIn()

    /**
     * Every test assigns this before anything else, because tearDown closes it unconditionally and
     * would throw on an unset lateinit.
     */
    private lateinit var host: FragmentHost

    /** WifiUtils keeps the first application's WifiManager; the rest of the app asks the current one. */
    private val wifiManagers: List<WifiManager>
        get() = listOf(
            WifiUtils::class.java.getDeclaredField("wifiManager").apply { isAccessible = true }.get(null) as WifiManager,
            RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        )

    /**
     * Android returns Wi-Fi scan results only to apps that hold fine location, so the permission
     * is granted before any screen opens.
     */
    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone's own scan sees the AWL, a home network and the ACC, yet the first test
        // expects only the AWL's entry in the AWL list.
        val results = listOf(
            scanResult(AWL_SSID, AWL_BSSID, -52),
            scanResult("HomeNetwork", "02:00:00:10:20:01", -48),
            scanResult("ACC-11-22-33", PairedStandIn.ACC_BSSID, -60)
        )
        // Both managers get the same results, since WifiUtils reads its own saved manager while
        // other code asks the application.
        wifiManagers.forEach { shadowOf(it).setScanResults(results) }
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun theChosenNetworkIsSentToTheAwlAndStored() {
        // This test opens the AWL list itself, with no connection info set, so the app has to go
        // through the join request.
        host = FragmentHost(R.id.awl_setup_dest)

        // Only the AWL's access point is offered.
        host.waitFor { rowTexts(R.id.rvItemAwlScanSsid).isNotEmpty() }
        assertEquals(listOf(AWL_SSID), rowTexts(R.id.rvItemAwlScanSsid))
        // The AWL's scan level of -52 from setUp is shown as 100%.
        assertEquals(listOf("100%"), rowTexts(R.id.rvItemAwlScanSignalLevel))

        // Tapping it asks the system for the AWL's network; the system joins it.
        clickRow(R.id.rvItemAwlScanSsid, AWL_SSID)
        // Navigation to the customer network step follows only once a connectivity callback
        // reports the network, so the join must come before the wait.
        joinAwlWifi()
        host.waitFor { host.navController.currentDestination!!.id == R.id.customer_network_dest }
        // The step's arguments carry the BSSID of the AWL that was joined.
        assertEquals(AWL_BSSID, CustomerNetworkFragmentArgs.fromBundle(host.fragment.requireArguments()).connectedAwl.bssid)

        // The AWL's own scan, strongest first; ad-hoc and nameless networks would be left out.
        host.waitFor { rowTexts(R.id.rvItemWifiScanSsid).isNotEmpty() }
        // These four names come from the device's own scan, not from the phone's scan list; only
        // HomeNetwork appears in both.
        assertEquals(listOf("HomeNetwork", "Guest Network", "Neighbor & Co", "OldRouter"), rowTexts(R.id.rvItemWifiScanSsid))
        // The security column follows the same row order as the names above.
        assertEquals(listOf("WPA2", "OPEN", "WPA_WPA2", "WEP"), rowTexts(R.id.rvItemWifiScanSecurityType))

        clickRow(R.id.rvItemWifiScanSsid, "HomeNetwork")
        // A WPA2 row asks for a passphrase in a dialog before anything is sent.
        enterKeyAndConnect("correct horse")
        host.waitFor { host.navController.currentDestination!!.id == R.id.awl_setup_success_dest }

        // The send leaves its fields in the device's config, so they are checked there rather than
        // on screen.
        val config = stand.device.config()
        assertEquals("HomeNetwork", config["ssid"])
        // The WPA2 row is sent with security "wpa", and the network mode "infra" is asserted
        // below.
        assertEquals("wpa", config["sec"])
        assertEquals("correct horse", config["key"])
        assertEquals("infra", config["wlan"])
    }

    @Test
    fun anOpenNetworkIsSentWithoutAKey() {
        // Starts with the phone already on the AWL and all four customer networks listed.
        openCustomerNetwork()
        // An OPEN row goes straight to the send with no passphrase dialog, so the success screen
        // follows the click alone.
        clickRow(R.id.rvItemWifiScanSsid, "Guest Network")
        host.waitFor { host.navController.currentDestination!!.id == R.id.awl_setup_success_dest }
        assertEquals("Guest Network", stand.device.config()["ssid"])
        assertEquals("no", stand.device.config()["sec"])
        assertEquals("", stand.device.config()["key"])
    }

    @Test
    fun aWepKeyOfTheWrongLengthIsRefused() {
        openCustomerNetwork()
        // A snapshot taken before the attempt proves that the refused key changes nothing on the
        // device.
        val configBefore = stand.device.config()

        clickRow(R.id.rvItemWifiScanSsid, "OldRouter")
        // Six characters are refused for this WEP row: the status shows the send error and the
        // step stays where it is.
        enterKeyAndConnect("abcdef")
        host.waitFor { status() == host.activity.getString(R.string.awl_setup_send_error) }
        assertEquals(R.id.customer_network_dest, host.navController.currentDestination!!.id)
        assertEquals(configBefore, stand.device.config())

        // 13 characters make a 104-bit key.
        clickRow(R.id.rvItemWifiScanSsid, "OldRouter")
        // The same row is tapped again, because the refusal left the list open rather than moving
        // on.
        enterKeyAndConnect("abcdefghijklm")
        host.waitFor { host.navController.currentDestination!!.id == R.id.awl_setup_success_dest }
        assertEquals("OldRouter", stand.device.config()["ssid"])
        // A 13-character key is sent with security "wep104".
        assertEquals("wep104", stand.device.config()["sec"])
    }

    @Test
    fun withoutTheAwlsNetworkTheAwlIsNotAsked() {
        // No connection info is ever set in this test, so the phone does not report the AWL's
        // BSSID when the step opens.
        host = FragmentHost(R.id.awl_setup_dest)
        host.waitFor { rowTexts(R.id.rvItemAwlScanSsid).isNotEmpty() }
        // The phone is still on the ACC, not on the AWL it was sent to.
        host.navController.navigate(R.id.customer_network_dest, CustomerNetworkFragmentArgs(awl).toBundle())
        // The not-connected message names AWL_SSID, and no customer scan rows appear.
        host.waitFor { status() == host.activity.getString(R.string.awl_setup_awl_not_connected, AWL_SSID) }
        assertTrue(rowTexts(R.id.rvItemWifiScanSsid).isEmpty())
    }

    @Test
    fun theHelpPagesOpenFromTheAwlList() {
        host = FragmentHost(R.id.awl_setup_dest)
        host.fragment.requireView().findViewById<View>(R.id.awlsToConnectHelpButton).performClick()
        // Idles so that the help navigation completes before the destination is read.
        host.idle()
        assertEquals(R.id.awl_help_dest, host.navController.currentDestination!!.id)

        val pager = host.fragment.requireView().findViewById<ViewPager2>(R.id.awlHelpViewPager)
        // The help pager holds four pages.
        assertEquals(4, pager.adapter!!.itemCount)
        pager.setCurrentItem(1, false)
        // Pages other than the current one can also exist as child fragments, so only a resumed
        // page that has a description view counts as the page on show.
        host.waitFor { host.fragment.childFragmentManager.fragments.any { it.isResumed && it.view?.findViewById<View>(R.id.awlHelpDescription) != null } }
        val page = host.fragment.childFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(R.id.awlHelpDescription) != null }.requireView()
        assertEquals(
            "Plug one end of the provided cable into the ABC port on the AWL.",
            page.findViewById<TextView>(R.id.awlHelpDescription).text.toString()
        )
        // No title was given, so the title is hidden.
        assertFalse(page.findViewById<TextView>(R.id.awlHelpTitle).isVisible)
    }

    // ---------------------------------------------------------------------------------------------

    private val awl = AvailableAwl(AWL_SSID, AWL_BSSID, 100)

    /** The phone joined to the AWL, then the customer's network step as the AWL list opens it. */
    private fun openCustomerNetwork() {
        // Waits for the AWL list first, so that the host's fragment is the list before the step is
        // pushed on top of it.
        host = FragmentHost(R.id.awl_setup_dest)
        host.waitFor { rowTexts(R.id.rvItemAwlScanSsid).isNotEmpty() }
        // Connection info is set before navigating, so the step finds the phone on the AWL and
        // starts the device's scan.
        setConnectionInfo(AWL_BSSID, AWL_SSID)
        host.navController.navigate(R.id.customer_network_dest, CustomerNetworkFragmentArgs(awl).toBundle())
        // Ready once all four of the device's networks are listed.
        host.waitFor { rowTexts(R.id.rvItemWifiScanSsid).size == 4 }
    }

    /** What the system does once it has joined the requested network: the phone is on the AWL. */
    private fun joinAwlWifi() {
        // Connection info is set before the callbacks fire, so anything they trigger reads the AWL
        // as the current network.
        setConnectionInfo(AWL_BSSID, AWL_SSID)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The callbacks are copied into a list first, so a callback that unregisters while the
        // loop runs cannot disturb the iteration.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(stand.wifi) }
    }

    private fun setConnectionInfo(bssid: String, ssid: String) {
        // The same WifiInfo goes to both managers, for the same reason as the scan results in
        // setUp.
        val info = ShadowWifiInfo.newInstance().also {
            shadowOf(it).setBSSID(bssid)
            shadowOf(it).setSSID(ssid)
        }
        wifiManagers.forEach { shadowOf(it).setConnectionInfo(info) }
    }

    private fun enterKeyAndConnect(key: String) {
        // Idles first, so the dialog opened by the row click exists before it is looked up as the
        // latest dialog.
        host.idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getCustomView().findViewById<TextInputEditText>(R.id.wifiPassphraseInput).setText(key)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Idles again so that the send started by the positive button runs.
        host.idle()
    }

    private fun status(): String =
        host.fragment.requireView().findViewById<TextView>(R.id.customerNetworkStatus).text.toString()

    /**
     * A pre-order, depth-first walk: each parent comes before its children, and children come in
     * index order, which gives list rows top to bottom.
     */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) (0 until root.childCount).forEach { yieldAll(views(root.getChildAt(it))) }
    }

    /** The texts of the list rows' views with [id], top to bottom. */
    private fun rowTexts(id: Int): List<String> =
        views(host.fragment.requireView()).filter { it.id == id }.map { (it as TextView).text.toString() }.toList()

    /**
     * Picks the first TextView with this id and text and clicks its parent, the row; if no row
     * matches, first throws.
     */
    private fun clickRow(id: Int, text: String) {
        // Thanks to &&, the cast to TextView is applied only to views whose id already matched.
        val view = views(host.fragment.requireView()).first { it.id == id && (it as TextView).text.toString() == text }
        (view.parent as View).performClick()
        host.idle()
    }

    /**
     * ScanResult is filled in through its public fields; writing SSID is deprecated, so that
     * warning is suppressed.
     */
    private fun scanResult(ssid: String, bssid: String, level: Int) = ScanResult().apply {
        @Suppress("DEPRECATION")
        SSID = ssid
        BSSID = bssid
        this.level = level
    }

    companion object {
        /**
         * AWL_SSID is the name in the phone's scan, and the not-connected message is expected to
         * repeat it.
         */
        const val AWL_SSID = "AWL-AA-BB-CC"
        const val AWL_BSSID = "02:00:00:aa:bb:cc"
    }
}
