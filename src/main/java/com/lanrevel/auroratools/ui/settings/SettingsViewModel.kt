package com.lanrevel.auroratools.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.lanrevel.auroratools.awlcomm.AwlComm
import kotlinx.coroutines.Dispatchers

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Reads the firmware version the ACC reports in its config.cgi ("version"). Emits a
     * placeholder first, then the version, or a note when the ACC could not be reached.
     */
    fun fetchAccVersion(): LiveData<String> = liveData(Dispatchers.IO) {
        emit(ACC_VERSION_LOADING)
        emit(AwlComm.fetchAccConfigData()?.get("version") ?: ACC_VERSION_UNAVAILABLE)
    }

    companion object {
        const val ACC_VERSION_LOADING = "Checking…"
        const val ACC_VERSION_UNAVAILABLE = "Not connected to an ACC"
    }
}
