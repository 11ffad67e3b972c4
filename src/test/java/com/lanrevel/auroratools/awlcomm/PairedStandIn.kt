package com.lanrevel.auroratools.awlcomm

import DeviceStandIn
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import androidx.preference.PreferenceManager
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.common.WifiUtils
import java.nio.file.Path
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The device stand-in on 127.0.0.1 with the project's register table, the app's device URL pointed
 * at it, the ACC id paired, and the phone joined to that ACC's Wi-Fi (one Wi-Fi network, whose
 * BSSID is the paired one). Use as a JUnit rule in a Robolectric test.
 */
class PairedStandIn : ExternalResource() {
    lateinit var device: DeviceStandIn
        private set
    /** The ACC's Wi-Fi network; AwlComm binds its sockets to it. */
    val wifi: Network = ShadowNetwork.newInstance(1)

    override fun before() {
        val app = TestHost.start()
        device = DeviceStandIn(Path.of("stubs/device-registers.txt"), Path.of("stubs/device-wifi-networks.txt"))
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(AuroraToolsApplication.PREF_ACC_BASE_URL, device.baseUrl() + "/").commit()
        // PrefUtils, like WifiUtils below, keeps what the first application of the test process gave it.
        (staticField(PrefUtils::class.java, "sharedPreferences") as SharedPreferences).edit()
            .putString("awl_aid_tool_bssid", ACC_ID).commit()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).apply {
            clearAllNetworks()
            addNetwork(wifi, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            setNetworkCapabilities(wifi, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            })
        }
        joinWifi(ACC_BSSID)
        // AwlComm keeps one HTTP client per process; rebuild it bound to this test's network.
        AwlComm.updateWifiNetwork(wifi)
    }

    override fun after() = device.stop()

    /** Makes [bssid] the access point the phone is joined to. */
    fun joinWifi(bssid: String) {
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setBSSID(bssid) }
        shadowOf(staticField(WifiUtils::class.java, "wifiManager") as WifiManager).setConnectionInfo(info)
    }

    private fun staticField(owner: Class<*>, name: String): Any =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(null)

    companion object {
        /** The ACC id as the user pairs it (PrefUtils.aidLinkBssid reads it as [ACC_BSSID]). */
        const val ACC_ID = "02AACC112233"
        const val ACC_BSSID = "02:aa:cc:11:22:33"
    }
}
