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
 * The Wi-Fi scan results, emitted each time the system reports a finished scan (whoever started
 * it), while observed. Nothing is emitted on becoming active, so every value stands for one scan.
 */
class WifiScanLiveData : LiveData<List<ScanResult>>() {

    private val scanResultsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            value = wifiManager?.scanResults ?: emptyList()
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
