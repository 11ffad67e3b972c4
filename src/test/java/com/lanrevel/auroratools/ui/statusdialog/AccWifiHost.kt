package com.lanrevel.auroratools.ui.statusdialog

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.preference.PreferenceManager
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.prefUtilsPreferences
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The phone's Wi-Fi and the pairing as the ACC jobs read them. WifiUtils and PrefUtils keep what
 * the first application of the test process gave them, the other readers take the current
 * application's: both get the same state here.
 */
object AccWifiHost {
    const val ACC_SSID = "ACC-11-22-33"
    const val OTHER_BSSID = "02:00:00:10:20:01"

    private val wifiManagers: List<WifiManager>
        get() = listOf(
            WifiUtils::class.java.getDeclaredField("wifiManager").apply { isAccessible = true }.get(null) as WifiManager,
            RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        ).distinct()

    private val preferences: List<SharedPreferences>
        get() = listOf(prefUtilsPreferences, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).distinct()

    /** The pairing as the scanner saves it ("awl_aid_tool_bssid"); null unpairs. */
    fun pair(accId: String?) = preferences.forEach { it.edit().putString("awl_aid_tool_bssid", accId).commit() }

    fun scanResult(ssid: String = ACC_SSID, bssid: String = PairedStandIn.ACC_BSSID): ScanResult =
        ScanResult().apply {
            SSID = ssid
            BSSID = bssid
            level = -50
            frequency = 2437
        }

    /** What the last Wi-Fi scan found. */
    fun inRange(vararg results: ScanResult) = wifiManagers.forEach { shadowOf(it).setScanResults(results.toList()) }

    /** Makes [bssid] the access point the phone is joined to. */
    fun join(bssid: String) = wifiManagers.forEach {
        shadowOf(it).setConnectionInfo(ShadowWifiInfo.newInstance().also { info -> shadowOf(info).setBSSID(bssid) })
    }

    /**
     * What the system does with the app's request for the ACC's network (WifiUtils.connectBssidWifi):
     * the phone joins the ACC and the request's callback hears that the network is available.
     */
    fun grantNetworkRequest(network: Network, bssid: String = PairedStandIn.ACC_BSSID) {
        assertTrue("no network request pending", isNetworkRequested())
        join(bssid)
        AccAwlWifiConnectivityLiveData.connectivityManagerCallback.onAvailable(network)
    }

    fun isNetworkRequested(): Boolean =
        AccAwlWifiConnectivityLiveData.connectivityManagerCallback in
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).networkCallbacks
}
