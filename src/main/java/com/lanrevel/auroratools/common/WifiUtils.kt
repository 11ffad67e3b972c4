/*
 * Scans for Wi-Fi, connects to and disconnects from a device network, and reports whether such a
 * network is currently joined. The device's SSID is always derived from its BSSID and type by
 * buildSsidFromBssid. On Android 10 and later, connecting files a NetworkRequest whose callback
 * belongs to AccAwlWifiConnectivityLiveData, and disconnecting releases that callback. Older
 * versions add and enable a WifiConfiguration instead, and disconnecting removes it again. Each
 * scan is recorded in WifiScanHistory so that the remaining scan budget can be logged.
 */
package com.lanrevel.auroratools.common

import android.content.Context
import android.net.MacAddress
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build

import androidx.annotation.RequiresApi

import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.WifiDeviceType
import com.lanrevel.auroratools.extensions.matchesAccOrAwlSsid
import com.lanrevel.auroratools.extensions.matchesAwlSsid

import splitties.init.appCtx
import splitties.systemservices.connectivityManager

import timber.log.Timber

@Suppress("DEPRECATION")
object WifiUtils {

    private val wifiManager: WifiManager = appCtx.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun scanWifi(): Boolean {
        // startScan only reports whether the request was accepted, and that outcome is recorded
        // before logging so the counts below include this attempt.
        val scanResult = wifiManager.startScan()
        WifiScanHistory.addScan(scanResult)
        Timber.d(
            """
                Scans Remaining : ${WifiScanHistory.scansRemaining()}
                Till Next Available: ${WifiScanHistory.millisUntilNextScanAvailable().div(1000)}s
                Till All Available : ${WifiScanHistory.millisUntilAllScansAvailable().div(1000)}s
            """.trimIndent()
        )
        return scanResult
    }

    /**
     * Convenience method to route to correct implementation
     */
    fun connectBssidWifi(bssidToConnect: String, deviceType: WifiDeviceType): Boolean {
        Timber.d("Attempting to connect to ACC Wi-Fi")

        // Android 10+ has new API
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Here true only means the request was filed; the actual connection is reported later
            // through the shared callback.
            connectWithNetworkSpecifier(bssidToConnect, deviceType)

        } else connectWithWifiManager(bssidToConnect, deviceType)
    }

    /**
     * The previous request is released first because the same callback object is reused for every
     * request. For example, BSSID aa:bb:cc:dd:ee:ff with PAIRED_ACC asks for SSID ACC-DD-EE-FF.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWithNetworkSpecifier(bssidToConnect: String, deviceType: WifiDeviceType): Boolean {

        // Be sure to unregister previous just to be safe
        unregisterNetworkCallback()

        // Build WifiNetworkSpecifier
        val ssid = buildSsidFromBssid(bssidToConnect, deviceType)
        // MacAddress.fromString throws on a malformed BSSID, so bad input fails here rather than
        // later.
        val wifiNetworkSpecifier: WifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setBssid(MacAddress.fromString(bssidToConnect))
            .build()

        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(wifiNetworkSpecifier)
            .build()

        connectivityManager.requestNetwork(
            networkRequest,
            AccAwlWifiConnectivityLiveData.connectivityManagerCallback
        )

        // Connection result arrives later through the callback
        return true
    }

    private fun connectWithWifiManager(bssidToConnect: String, deviceType: WifiDeviceType): Boolean {
        // Lowercased because the BSSID comparisons below use exact string equality against values
        // read from WifiManager.
        val bssidLowerCase = bssidToConnect.lowercase()

        // If BSSID already in configured networks, get its id, -1 if not found
        var bssidWifiNetworkId: Int = getBssidWifiNetworkId(bssidLowerCase, deviceType)

        if (isBssidConnected(bssidLowerCase)) {
            Timber.d("Wi-Fi is already connected to BSSID $bssidLowerCase.")
            return true
        }

        // Build an open Wi-Fi configuration for the BSSID if it is in range
        val scanResult = getWifiScanResult(bssidLowerCase)
        if (scanResult != null) {
            val wifiConfiguration = WifiConfiguration()
            // WifiConfiguration expects a plain-text SSID wrapped in double quotes.
            wifiConfiguration.SSID = "\"${scanResult.SSID}\""
            wifiConfiguration.BSSID = scanResult.BSSID
            // Open network, no key management
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            // Create new BSSID if ID not yet assigned
            if (bssidWifiNetworkId == -1) {
                Timber.d("Adding BSSID $bssidLowerCase to configured networks.")
                // addNetwork returns -1 when it fails, which the final check turns into false.
                bssidWifiNetworkId = wifiManager.addNetwork(wifiConfiguration)
            }
            wifiManager.enableNetwork(bssidWifiNetworkId, true)
        }

        // If the BSSID is missing from the scan results, nothing is enabled, and the result only
        // reflects whether a configuration already existed.
        return bssidWifiNetworkId != -1
    }

    fun isAidLinkConnected(): Boolean {
        val aidLinkBssid = PrefUtils.aidLinkBssid
        // With no stored BSSID there is nothing to compare against, so this returns false without
        // querying Wi-Fi.
        if (aidLinkBssid.isNullOrBlank()) return false
        val wifiInfo = wifiManager.connectionInfo
        // Both a matching BSSID and a live Wi-Fi network from NetworkRoutingUtils are required.
        return aidLinkBssid == wifiInfo.bssid && NetworkRoutingUtils.getWifiNetwork() != null
    }

    fun isAwlConnected(): Boolean {
        val wifiInfo = wifiManager.connectionInfo
        return (wifiInfo.ssid).matchesAwlSsid() && NetworkRoutingUtils.getWifiNetwork() != null
    }

    fun isBssidConnected(bssid: String): Boolean {
        // A blank BSSID returns false without querying Wi-Fi.
        if (bssid.isNotBlank()) {
            val wifiInfo = wifiManager.connectionInfo
            if (bssid == wifiInfo.bssid && NetworkRoutingUtils.getWifiNetwork() != null) {
                return true
            }
        }
        return false
    }

    // Id of the only matching configured network, -1 if none or several match
    private fun getBssidWifiNetworkId(bssid: String, deviceType: WifiDeviceType): Int {
        // singleOrNull yields null when more than one configuration matches, so duplicates give -1
        // just like no match. The SSID is compared in its quoted form because configured SSIDs are
        // stored quoted.
        val wifiConfiguration = wifiManager.configuredNetworks.singleOrNull { config ->
            config.BSSID.equals(bssid, ignoreCase = true)
                || config.SSID == buildSsidFromBssid(bssid, deviceType, true)
        }

        return wifiConfiguration?.networkId ?: -1
    }

    fun getWifiScanResult(bssid: String): ScanResult? {
        wifiManager.scanResults.forEach {
            // The match is exact and case-sensitive, so callers pass the BSSID already lowercased.
            if (it.BSSID == bssid) {
                Timber.d("BSSID $bssid is in range and available")
                return it
            } else {
                Timber.d("Scan Result: BSSID ${it.BSSID} = $bssid")
            }
        }
        return null
    }

    fun getAllAidLinkWifiScanResults(): List<ScanResult> {
        val allScanResults = wifiManager.scanResults
        val aidLinkScanResults: MutableList<ScanResult> = mutableListOf()
        // Keeps only results whose SSID passes the ACC or AWL pattern check.
        allScanResults.forEach { scanResult ->
            if (scanResult.SSID.matchesAccOrAwlSsid()) {
                aidLinkScanResults.add(scanResult)
            }
        }
        return aidLinkScanResults
    }

    fun disconnectFromWifiNetwork(bssid: String, deviceType: WifiDeviceType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unregisterNetworkCallback()
        } else {
            // When no single configuration matches, -1 is passed to removeNetwork.
            wifiManager.removeNetwork(getBssidWifiNetworkId(bssid, deviceType))
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun unregisterNetworkCallback() {
        // The IllegalArgumentException from disconnectNetwork is logged and swallowed, so a
        // callback that is not registered causes no failure.
        try {
            AccAwlWifiConnectivityLiveData.disconnectNetwork()
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
        }
    }

    /**
     * The name is the type prefix plus the last eight characters of the BSSID, with colons turned
     * into dashes and the result uppercased. For example, 11:22:33:44:55:66 with AWL gives
     * AWL-44-55-66, or "AWL-44-55-66" in quotes when quoteSurround is set.
     */
    fun buildSsidFromBssid(bssid: String, deviceType: WifiDeviceType, quoteSurround: Boolean = false): String {
        val prefix = when (deviceType) {
            WifiDeviceType.PAIRED_ACC -> "ACC"
            WifiDeviceType.AWL -> "AWL"
            // UNKNOWN has no prefix, so every connect, disconnect or lookup for that type throws.
            WifiDeviceType.UNKNOWN -> throw IllegalArgumentException("Unknown WifiDeviceType -> '${deviceType}'")
        }

        return ("$prefix-" + bssid.takeLast(8).replace(':', '-').uppercase()).run {
            if (quoteSurround) "\"$this\"" else this
        }
    }
}
