/*
 * Drives a Wi-Fi setup screen that lists nearby networks whose SSID matches matchesAwlSsid and
 * reports when the device joins the chosen one. startWifiScan either requests a fresh scan through
 * _manualScanLiveData or, when the last scan is under 30 seconds old, publishes cached results
 * through _existingScanDataLiveData. screenState merges both paths. Connectivity updates are
 * checked against awlToConnect, and a match fires awlNetworkConnectedEvent.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlstoconnect

import android.app.Application
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.common.WifiScanHistory
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.WifiScanLiveData
import com.lanrevel.auroratools.extensions.matchesAwlSsid
import com.lanrevel.auroratools.ui.awlsetup.AvailableAwl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.init.appCtx

class AwlsToConnectViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set this before connectivity changes occur; while it is null, every update emits false.
     */
    var awlToConnect: AvailableAwl? = null

    val wifiNetworkConnectionLiveData: LiveData<Boolean> =
        Transformations.switchMap(AccAwlWifiConnectivityLiveData) { model ->
            liveData {
                // Either identifier matching is enough, ignoring case, so another access point
                // with the same SSID also counts as connected.
                val connected = awlToConnect != null &&
                                (model.bssid.equals(awlToConnect!!.bssid, ignoreCase = true) ||
                                 model.ssid.equals(awlToConnect!!.ssid, ignoreCase = true))

                // If we are now connected to the network we were waiting for, we update the event
                if (connected) {
                    // Sent as a one-shot event alongside the boolean stream, which keeps repeating
                    // its latest value.
                    _awlNetworkConnectedEvent.value = awlToConnect
                }

                emit(connected)
            }
        }

    internal val _awlNetworkConnectedEvent = LiveEvent<AvailableAwl>()
    val awlNetworkConnectedEvent: LiveData<AvailableAwl> = _awlNetworkConnectedEvent

    private val wifiScanLiveData = WifiScanLiveData()

    private val _manualScanLiveData = MutableLiveData<AwlsToConnectScreenState>()
    private val _existingScanDataLiveData = MutableLiveData<AwlsToConnectScreenState>()

    val screenState = MediatorLiveData<AwlsToConnectScreenState>().apply {
        addSource(_manualScanLiveData) {
            // The flag and ScanningWifi are set only when WifiUtils.scanWifi returns true, so a
            // refused scan leaves the screen unchanged.
            awaitingManualScan = WifiUtils.scanWifi().also { isScanning ->
                if (isScanning) {
                    postValue(AwlsToConnectScreenState.ScanningWifi)
                }
            }
        }

        addSource(wifiScanLiveData) { scanResults ->
            if (awaitingManualScan) {
                awaitingManualScan = false
                postValue(AwlsToConnectScreenState.ScanDataAvailable(scanResults.getAvailableAwls()))
            }
        }

        addSource(_existingScanDataLiveData) { state ->
            postValue(state)
        }
    }

    private var awaitingManualScan = false

    // Starts a new scan, or reuses the existing scan results if the last scan was less than 30 seconds ago
    fun startWifiScan() = viewModelScope.launch(Dispatchers.Default) {
        val recentScanMs = WifiScanHistory.millisSinceLastScan()

        // A null result (no recorded scan) or one 45000 ms ago starts a fresh scan; 12000 ms ago
        // reuses the cached results.
        if (recentScanMs == null || recentScanMs >= 30_000) {
            _manualScanLiveData.postValue(AwlsToConnectScreenState.ScanningWifi)
            return@launch
        }

        screenState.postValue(AwlsToConnectScreenState.Loading)
        // The screen stays on Loading for two seconds before the cached results replace it.
        delay(2000)

        val wifiManager: WifiManager? = appCtx.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val existingScanData = wifiManager?.scanResults.getAvailableAwls()
        _existingScanDataLiveData.postValue(AwlsToConnectScreenState.ExistingDataAvailable(existingScanData))
    }

    /**
     * A null list yields an empty list. Signal strength is mapped onto 101 levels, so it runs from
     * 0 to 100.
     */
    private fun List<ScanResult>?.getAvailableAwls() = this?.filter {
        it.SSID.matchesAwlSsid()
    }?.map { result ->
        AvailableAwl(
                ssid = result.SSID,
                bssid = result.BSSID,
                calculatedSignalLevel = WifiManager.calculateSignalLevel(result.level, 101)
        )
    } ?: listOf()
}
