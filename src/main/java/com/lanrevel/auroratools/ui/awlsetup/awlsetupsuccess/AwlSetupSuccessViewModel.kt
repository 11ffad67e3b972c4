/*
 * Watches Wi-Fi scan results and turns each change into a Unit event that is logged for debugging.
 */
package com.lanrevel.auroratools.ui.awlsetup.awlsetupsuccess

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.lanrevel.auroratools.data.WifiScanLiveData

import timber.log.Timber

class AwlSetupSuccessViewModel(application: Application) : AndroidViewModel(application) {

    private val _scanData = WifiScanLiveData()

    /**
     * The mapping, and so the log line, runs only while scanData has an active observer.
     */
    val scanData: LiveData<Unit> = Transformations.map(_scanData) {
        Timber.d("XX Observed ScanData Change")
    }
}
