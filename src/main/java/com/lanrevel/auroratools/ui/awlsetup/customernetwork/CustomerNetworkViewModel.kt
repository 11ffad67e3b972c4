package com.lanrevel.auroratools.ui.awlsetup.customernetwork

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.WifiDeviceType
import com.lanrevel.auroratools.ui.awlsetup.AvailableWifiAp
import com.lanrevel.auroratools.ui.awlsetup.customernetwork.CustomerNetworkScreenState.*
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class CustomerNetworkViewModel(application: Application): AndroidViewModel(application) {
    private val fetchScanData = MutableLiveData<CustomerNetworkScreenActions>()
    /**
     * Each posted action swaps the source, so values from the previous action's builder are no
     * longer delivered.
     */
    val availableAps: LiveData<CustomerNetworkScreenState> = fetchScanData.switchMap { action ->
        when(action) {
            is CustomerNetworkScreenActions.FetchScanData -> fetchAvailableApsFromAwl(action.connectedAwlBssid)
            is CustomerNetworkScreenActions.ConnectAwlToWifi -> doConnectAwlToWifi(action.ap)
        }
    }

    /**
     * Request a Wi-Fi scan from the AWL
     * @param connectedBssid the BSSID that the device is connected to
     */
    fun fetchAwlScanData(connectedBssid: String) {
        // postValue may be called from any thread; if two actions are posted before the main
        // thread runs, only the last one is delivered.
        fetchScanData.postValue(CustomerNetworkScreenActions.FetchScanData(connectedBssid))
    }

    /**
     * Disconnect from a given Wi-Fi network
     * @param bssid the BSSID of the Wi-Fi network to disconnect from
     */
    fun disconnectFromWifi(bssid: String) {
        WifiUtils.disconnectFromWifiNetwork(bssid, WifiDeviceType.AWL)
    }

    /**
     * Request that the AWL connects to the given Wi-Fi network
     * @param ap available Wi-Fi AP
    */
    fun connectAwlToWifi(ap: AvailableWifiAp) {
        fetchScanData.postValue(CustomerNetworkScreenActions.ConnectAwlToWifi(ap))
    }

    private fun fetchAvailableApsFromAwl(connectedBssid: String): LiveData<CustomerNetworkScreenState> {
        return liveData(context = Dispatchers.IO) {
            emit(ScanLoading)

            // Wait for up to about 8 seconds to be sure that we have successfully connected to the AWL network
            var isBssidConnected = false
            // The range is inclusive, so there are up to 21 checks with 400 ms after each failed
            // one, about 8.4 s before giving up.
            for (i in 0..20) {
                if (WifiUtils.isBssidConnected(connectedBssid)) {
                    isBssidConnected = true
                    break
                }
                delay(400)
            }

            if (!isBssidConnected) {
                emit(AwlNotConnectedError)
            } else if (!WifiUtils.isBssidConnected(connectedBssid)) {
                emit(AwlNotConnectedError)
            } else {
                val wifiApInfo = getWifiScanList()
                // Need wifiApInfo to be non-null before proceeding
                if (wifiApInfo != null) {
                    emit(ScanSuccess(parseWifiScanList(wifiApInfo)))
                } else {
                    emit(ScanError)
                }
            }
        }
    }

    /**
     * Do the work in the connect AWL to Wi-Fi action
     * @param ap available Wi-Fi AP
     */
    private fun doConnectAwlToWifi(ap: AvailableWifiAp): LiveData<CustomerNetworkScreenState> {
        return liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ConnectingAwlToWifi)
            try {
                val success = sendWifiApInfoToAwl(ap)
                if (success) {
                    emit(ConnectAwlToWifiSuccess)
                } else {
                    emit(ConnectAwlToWifiError)
                }
            } catch (exception: Exception) {
                emit(ConnectAwlToWifiError)
            }
        }
    }

    /**
     * Attempt to send the Wi-Fi information to the AWL. Returns boolean indicating success/failure.
     *
     * @param ap available Wi-Fi AP
     */
    private suspend fun sendWifiApInfoToAwl(ap: AvailableWifiAp): Boolean {
        val security = { securityCode: String ->
            when (securityCode.toInt()) {
                0 -> "no"
                1 -> {
                    // A null passphrase falls to the else branch, so WEP without a key always
                    // fails.
                    when (ap.passphrase?.length) {
                        // WEP keys are 5 or 13 ASCII characters, or 10 or 26 hex digits, for
                        // 40-bit or 104-bit keys.
                        5, 10 -> "wep40"
                        13, 26 -> "wep104"
                        else -> throw IndexOutOfBoundsException(
                            "Unable to determine WEP security type from AWL" +
                                    " returned value of $securityCode and passphrase length "
                                    + "${ap.passphrase?.length}"
                        )
                    }
                }
                // Any of these three codes is sent as "wpa".
                5, 9, 13 -> "wpa"
                else -> throw IllegalArgumentException(
                    "Unable to determine security type from " +
                            "AWL returned value of $securityCode"
                )
            }
        }

        val jsonData = mapOf(
                "wlan" to ap.wlan.lowercase(),
                "ssid" to ap.ssid,
                "sec" to security(ap.security),
                "key" to (ap.passphrase ?: "") // Include empty passphrase if null to show no auth
        )

        val connectResponse = AwlComm.setAwlConsumerWifiInfo(jsonData)
        // Any non-null response counts as success; its content is not checked.
        return connectResponse != null
    }

    /**
     * Returns a list of scanned Wi-Fi networks, as seen via the AWL's perspective, retrying up to
     * 10 times with 1 second between attempts.
     * This list will be a non-parsed string from the awl and will need to be properly
     * parsed, null from this function means no scan result could be obtained.
     */
    private suspend fun getWifiScanList(): String? {
        // One first call plus up to 10 retries makes at most 11 calls and about 10 s of waiting;
        // the last result is returned even if it is null.
        var attemptToGetScan = AwlComm.getAwlWifiScanList()
        for (i in 0 until 10) {
            if (attemptToGetScan != null) {
                return attemptToGetScan
            }
            delay(1000)
            attemptToGetScan = AwlComm.getAwlWifiScanList()
        }
        return attemptToGetScan
    }

    /**
     * Parse the string representation of available wifi AP's, display only infrastructure networks
     */
    private fun parseWifiScanList(inScanList: String): List<AvailableWifiAp> {
        return inScanList
            // Split the String
        .split("&")
            // Get only lines that start with `rec=`
        .filter { it.contains("^rec=".toRegex()) }
        .map {
            // Fields are read by position and need at least seven entries: ssid is 1, wlan 2,
            // security 3, bssid 4, channel 5, rssi 6.
            val wifiData = it.split(",")
            // Pull all the data into an AvailableWifiAp object
            AvailableWifiAp(
                ssid = URLDecoder.decode(wifiData[1], StandardCharsets.UTF_8.name()),
                wlan = wifiData[2],
                security = wifiData[3],
                rssi = wifiData[6],
                frequency = wifiData[5],
                bssid = wifiData[4]
            )
        }
        // Do not display adhoc aps or APs with no SSID
        .filter { it.wlan == "Infra" && it.ssid.isNotBlank() }
        // sort with strongest rssi first
        .sortedByDescending { it.rssi.toInt() }
    }
}
