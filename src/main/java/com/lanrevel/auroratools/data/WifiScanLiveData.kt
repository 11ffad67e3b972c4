package com.lanrevel.auroratools.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import splitties.init.appCtx
import splitties.systemservices.wifiManager

/**
 * The phone's Wi-Fi scan results: each time the system reports that a scan finished, the current
 * list is posted. Scans are started elsewhere (WifiUtils.scanWifi); this only listens while it is
 * observed.
 */
class WifiScanLiveData : LiveData<List<ScanResult>>() {

    private val scanResultsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            postValue(wifiManager?.scanResults ?: listOf())
        }
    }

    override fun onActive() {
        super.onActive()
        appCtx.registerReceiver(scanResultsReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    override fun onInactive() {
        super.onInactive()
        appCtx.unregisterReceiver(scanResultsReceiver)
    }
}
