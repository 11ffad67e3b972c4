package com.lanrevel.auroratools.data

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import com.lanrevel.auroratools.common.NetworkRoutingUtils
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.extensions.matchesAwlSsid
import splitties.systemservices.connectivityManager
import splitties.systemservices.wifiManager

/**
 * Singleton livedata object for monitoring a phone or tablet's Wi-Fi connection to a WF ACC device.
 *
 */
object AccAwlWifiConnectivityLiveData: LiveData<AccAwlWifiConnectionModel>() {

    /**
     * Async Connectivity manager callback for when the connection status of a given network changes.
     *
     */
    val connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // Network callbacks run off the main thread, so postValue is used here rather than
            // setValue.
            postValue(getWifiConnectionData(network, true))
        }

        override fun onLost(network: Network) {
            postValue(getWifiConnectionData(network, false))
        }
    }

    /**
     * Unregister the network callback and "disconnect" from the AID link.
     *
     */
    fun disconnectNetwork() {
        val network = NetworkRoutingUtils.getWifiNetwork()

        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)

        if (network != null) {
            // With no current Wi-Fi network nothing is posted, and observers keep the last value.
            postValue(getWifiConnectionData(network, false))
        }
    }

    /**
     * When the livedata goes active, register a network callback to detect when the connection is made
     * to the AID's AP.
     *
     */
    override fun onActive() {
        super.onActive()

        // The callback is only registered below API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Only Wi-Fi transport changes trigger the callback. Cellular or other networks are
            // ignored.
            val networkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

            connectivityManager.registerNetworkCallback(
                networkRequest,
                connectivityManagerCallback
            )
        }
    }

    /**
     * On inactive, unregister the network callback.
     *
     */
    override fun onInactive() {
        super.onInactive()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // This uses the same API gate as onActive, so it only unregisters a callback that was
            // registered there.
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        }
    }

    /**
     * Return the connection details for the currently connected acc device.
     *
     * @param network The network to return data for.
     * @param isConnected Whether the device is connected to this network or not
     *
     */
    private fun getWifiConnectionData(network: Network, isConnected: Boolean): AccAwlWifiConnectionModel {
        val connection = wifiManager?.connectionInfo
        val bssid = connection?.bssid
        // Android returns a UTF-8 SSID wrapped in double quotes, so they are stripped before
        // matching the AWL name.
        val ssid = connection?.ssid?.replace("\"", "")

        val deviceType = when {
            // A BSSID match is checked first and wins over an SSID match. UNKNOWN results when
            // neither matches.
            bssid == PrefUtils.aidLinkBssid -> WifiDeviceType.PAIRED_ACC
            ssid != null && ssid.matchesAwlSsid() -> WifiDeviceType.AWL
            else -> WifiDeviceType.UNKNOWN
        }

        return AccAwlWifiConnectionModel(network, isConnected, deviceType, bssid, ssid)
    }
}
