/*
 * Runs the search for the paired device. A polling coroutine triggers Wi-Fi scans under rate
 * limits, and each delivered scan raises a counter and repeats the lookup by saved BSSID. The
 * outcome is posted as a status model. Polling stops on a match or at the scan limit, and the
 * limit also keeps the failure state.
 */
package com.lanrevel.auroratools.ui.connecthelper.scan

import android.app.Application
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.common.WifiScanHistory
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.WifiScanLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class ConnectHelperAidLinkScanViewModel(application: Application) : AndroidViewModel(application) {
    private val initialState = ConnectHelperScanModel(ConnectHelperScanStatus.SCANNING, "This may take a while")
    private val scanLimitExceededState = ConnectHelperScanModel(ConnectHelperScanStatus.FAILURE, "Your paired Aurora Contractor Connect could not be located. Please try again.")

    /**
     * Counts scan deliveries; once it reaches scanLimitCount, polling cannot restart and misses
     * end in failure.
     */
    private var scansCompletedCount = 0
    private val scanLimitCount = 2
    private val wifiScanObserver = Observer<List<ScanResult>> { _ ->
        scansCompletedCount++
        updateAidLinkScanResult()
    }
    private var pollJob: Job? = null
    private val wifiScanLiveData = WifiScanLiveData()

    private val scanLimitExceeded: Boolean
        get() = scansCompletedCount >= scanLimitCount

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer.
        wifiScanLiveData.observeForever(wifiScanObserver)
    }

    override fun onCleared() {
        super.onCleared()

        wifiScanLiveData.removeObserver(wifiScanObserver)
    }

    private var _aidLinkScanStatus: MutableLiveData<ConnectHelperScanModel>
    var aidLinkScanStatus: MutableLiveData<ConnectHelperScanModel>

    init {
        val mutableLiveData = MutableLiveData<ConnectHelperScanModel>()
        mutableLiveData.value = initialState

        _aidLinkScanStatus = mutableLiveData
        aidLinkScanStatus = _aidLinkScanStatus
    }

    fun updateAidLinkScanResult() {
        val aidLinkResult = aidLinkInScanResults

        val newStatus = if (aidLinkResult != null) {
            val signalLevel = WifiManager.calculateSignalLevel(aidLinkResult.level, 101)
            // Without a stored display ID the method returns early: nothing is posted and polling
            // continues.
            val aidLinkId = PrefUtils.getAidLinkIdUserView() ?: return

            stopWifiScanPolling()

            ConnectHelperScanModel(ConnectHelperScanStatus.SUCCESS,
                "Found your Aurora Contractor Connect with ID: '${aidLinkId}'\nSignal level is ${signalLevel}/100")
        } else {
            // With no match, the first delivery (count 1) keeps scanning and the second (count 2)
            // posts failure.
            if (scanLimitExceeded) {
                stopWifiScanPolling()
                scanLimitExceededState
            } else {
                initialState
            }
        }

        // postValue can be called from any thread; observers receive the value on the main thread.
        _aidLinkScanStatus.postValue(newStatus)
    }

    private val aidLinkInScanResults: ScanResult?
        get() {
            // No saved BSSID counts as no match, so the result falls to scanning or failure.
            val aidLinkBssid = PrefUtils.aidLinkBssid ?: return null
            return WifiUtils.getWifiScanResult(aidLinkBssid)
        }

    fun resetToInitialState() {
        // Once the limit is reached, the failure state stays and is not reset.
        if (!scanLimitExceeded) {
            _aidLinkScanStatus.postValue(initialState)
        }
    }
    fun startWifiScanPolling() {
        if (scanLimitExceeded) {
            return
        }

        pollJob = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                val scansRemaining = WifiScanHistory.scansRemaining()
                val millisSinceLastScan = WifiScanHistory.millisSinceLastScan()
                
                // Only scan if more than 2 scans are available AND more than 30 seconds has elapsed since last scan.
                val timeOkForScan = (millisSinceLastScan == null || millisSinceLastScan > 30_000)

                Timber.d("Scans Remaining = $scansRemaining")
                Timber.d("Time Since Last = $millisSinceLastScan")

                // Example: with 5 scans remaining and 31000 ms since the last scan, a scan runs;
                // with 2 remaining or 20000 ms elapsed, it waits for a later two-second tick.
                if (scansRemaining > 2 && timeOkForScan) {
                    Timber.d("************ Doing Scan! ************")
                    WifiUtils.scanWifi()
                }

                delay(2000L)
            }
        }
    }

    fun stopWifiScanPolling() {
        pollJob?.cancel()
    }
}
