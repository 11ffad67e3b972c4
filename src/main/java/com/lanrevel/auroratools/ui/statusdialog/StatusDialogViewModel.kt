/*
 * Backs a status dialog: it exposes the paired Aid Link ID, a system connection status derived
 * from the stored unit info, and an Aid Link status built from the unit info, Wi‑Fi scan results
 * and the paired BSSID. It also turns connect and disconnect requests into progress messages. Both
 * statuses are recomputed when a Wi‑Fi scan arrives, and also when the unit-info database emits,
 * but that second path runs only while globalUnitInfo is observed. The scan observer and the
 * preference listener are attached in init and removed in onCleared.
 */
package com.lanrevel.auroratools.ui.statusdialog

import android.app.Application
import android.content.SharedPreferences
import android.net.wifi.ScanResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.common.WifiUtils
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.WifiDeviceType
import com.lanrevel.auroratools.data.WifiScanLiveData
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.extensions.matchesAccSsid
import com.lanrevel.auroratools.extensions.matchesAwlSsid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.init.appCtx
import timber.log.Timber

class StatusDialogViewModel(application: Application) : AndroidViewModel(application) {

    // Display Aid Link ID
    private val _accId = MutableLiveData<String>().apply { value = PrefUtils.aidLinkIdUserViewLastSix }
    val accId: LiveData<String> = _accId


    private val preferenceManager: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appCtx)
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so a
     * lambda passed inline could be collected and stop firing. Only the paired BSSID key refreshes
     * the displayed ID; all other keys are ignored.
     */
    private val accIdPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "awl_aid_tool_bssid" -> {
                _accId.postValue(PrefUtils.aidLinkIdUserViewLastSix)
            }
        }
    }

    // Unit info DB
    private val globalUnitInfoRepository: GlobalUnitInfoRepository
    private val _globalUnitInfo: LiveData<GlobalUnitInfoModel>
    val globalUnitInfo: LiveData<GlobalUnitInfoModel>

    /**
     * Observed with observeForever, not through a lifecycle owner, so scans keep refreshing both
     * statuses while the ViewModel lives.
     */
    private val wifiScanLiveData = WifiScanLiveData()
    private val wifiScanObserver = Observer<List<ScanResult>> {
        updateSystemConnectionStatus()
        updateAidLinkConnectionStatus()
    }

    init {
        val dao = AuroraToolsDb.getInstance(application).globalUnitInfoDao()
        globalUnitInfoRepository = GlobalUnitInfoRepository(dao)
        _globalUnitInfo = globalUnitInfoRepository.globalUnitInfoDistinct
        wifiScanLiveData.observeForever(wifiScanObserver)
        preferenceManager.registerOnSharedPreferenceChangeListener(accIdPreferenceChangeListener)
        // The map passes each unit-info value through unchanged and uses it only as a trigger for
        // both refreshes. Transformations.map is lazy, so nothing here runs unless a UI observes
        // globalUnitInfo.
        globalUnitInfo = Transformations.map(_globalUnitInfo) {
            updateSystemConnectionStatus()
            updateAidLinkConnectionStatus()
            return@map it
        }
    }

    // Aid Link Status
    private val _aidLinkConnectionStatus = MutableLiveData<Boolean>()
    /**
     * The posted Boolean is ignored. Every post, true or false, makes switchMap build a new
     * liveData block that re-reads the database and the scan results, and it drops the previous
     * source.
     */
    var aidLinkConnectionStatus: LiveData<AidLinkConnectionInfo> = _aidLinkConnectionStatus.switchMap { getAidLinkConnectionInfo() }

    // System Status
    private val _systemConnectionStatus = MutableLiveData<SystemConnectionInfo>()
    var systemConnectionStatus = _systemConnectionStatus

    override fun onCleared() {
        super.onCleared()
        wifiScanLiveData.removeObserver(wifiScanObserver)
        preferenceManager.unregisterOnSharedPreferenceChangeListener(accIdPreferenceChangeListener)
    }

    fun updateAidLinkConnectionStatus() {
        _aidLinkConnectionStatus.postValue(true)
    }

    /**
     * Re-reads the unit info on the IO dispatcher rather than using the mapped value, then posts
     * from the background. With no stored row it posts "Loading" with the UNKNOWN state.
     */
    private fun updateSystemConnectionStatus() = viewModelScope.launch(Dispatchers.IO) {
        val globalUnitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()
        when {
            globalUnitInfo != null -> {
                val status: SystemConnectionInfo =
                    when {
                        globalUnitInfo.isAbcConnected -> SystemConnectionInfo(title = "ABC Connected", state = SystemConnectionState.ABC_CONNECTED)
                        globalUnitInfo.isAwlConnected -> SystemConnectionInfo(title = "ABC Not Connected", state = SystemConnectionState.AIDLINK_CONNECTED)
                        globalUnitInfo.isOverride -> SystemConnectionInfo(title = "Disconnected", state = SystemConnectionState.DISCONNECTED_OVERRIDDEN)
                        else -> SystemConnectionInfo(title = "Disconnected", state = SystemConnectionState.DISCONNECTED)
                    }
                // Assigned after construction because the constructor calls above leave it unset.
                status.globalUnitInfo = globalUnitInfo
                _systemConnectionStatus.postValue(status)
            }
            else -> _systemConnectionStatus.postValue(SystemConnectionInfo("Loading", SystemConnectionState.UNKNOWN, null))
        }
    }

    /**
     * Runs the repository write on the IO dispatcher so it stays off the main thread.
     */
    fun updateUnit(globalUnitInfoItem: GlobalUnitInfoModel) = viewModelScope.launch(Dispatchers.IO) {
        globalUnitInfoRepository.update(globalUnitInfoItem)
    }

    /**
     * The checks run in a fixed order. A missing unit row gives Loading. A blank paired ID gives
     * NOT_PAIRED, even if the unit reports a connection. Either connection flag gives CONNECTED
     * before the scan is consulted. Only after that do the scan result and its SSID pattern decide
     * between NOT_FOUND, READY_TO_CONNECT and PAIRED_WITH_UNSUPPORTED_DEVICE.
     */
    private fun getAidLinkConnectionInfo(): LiveData<AidLinkConnectionInfo> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val globalUnitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()
            ?: run {
                emit(AidLinkConnectionInfo("Loading", AidLinkConnectionState.UNKNOWN))
                return@liveData
            }

        val allAccAwlScanResults = WifiUtils.getAllAidLinkWifiScanResults()

        Timber.d("All ACC/AWL Scan found: ${allAccAwlScanResults.map { it.SSID }}}")

        // A missing preference is treated as blank, so it falls into the not-paired case below.
        val aidLinkId = PrefUtils.aidLinkBssid ?: ""

        if (aidLinkId.isBlank()) {
            emit(AidLinkConnectionInfo("No Aurora Contractor Connect Is Paired", AidLinkConnectionState.NOT_PAIRED))
            return@liveData
        }

        val aidLinkWifiInfo = WifiUtils.getWifiScanResult(aidLinkId)
        val aidLinkConnectionInfo = when {
            globalUnitInfo.isAbcConnected || globalUnitInfo.isAwlConnected -> AidLinkConnectionInfo(title = "", state = AidLinkConnectionState.CONNECTED)
            aidLinkWifiInfo == null -> AidLinkConnectionInfo(title = "Aurora Contractor Connect (ACC) Not Found", state = AidLinkConnectionState.NOT_FOUND)
            aidLinkWifiInfo.SSID.matchesAccSsid() -> AidLinkConnectionInfo(title = "Aurora Contractor Connect (ACC) Is Ready to Connect", state = AidLinkConnectionState.READY_TO_CONNECT)
            aidLinkWifiInfo.SSID.matchesAwlSsid() -> AidLinkConnectionInfo(
                "This device is paired with an Aurora WebLink device. Only Aurora Contractor Connect (ACC) devices are supported.",
                AidLinkConnectionState.PAIRED_WITH_UNSUPPORTED_DEVICE
            )
            else -> AidLinkConnectionInfo(title = "Unknown", state = AidLinkConnectionState.UNKNOWN)
        }

        emit(aidLinkConnectionInfo)
    }

    /**
     * A LiveEvent is used so each connect or disconnect request is delivered once and is not
     * replayed to a new observer. true maps to connect and false to disconnect.
     */
    private val _wifiConnectionStatus = LiveEvent<Boolean>()
    var wifiConnectionStatus = _wifiConnectionStatus.switchMap {
        when (it) {
            true -> connectAidLinkWifi()
            false -> disconnectAidLinkWifi()
        }
    }

    fun changeAidLinkWifiConnection(connect: Boolean) {
        _wifiConnectionStatus.postValue(connect)
    }

    /**
     * With no paired BSSID, this emits nothing and the dialog gets no message. A successful
     * connection emits no further message from here.
     */
    private fun connectAidLinkWifi() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val aidLinkBssid = PrefUtils.aidLinkBssid ?: return@liveData
        emit("Connecting...")

        val success = WifiUtils.connectBssidWifi(aidLinkBssid, WifiDeviceType.PAIRED_ACC)

        // On failure, the message stays visible for one second. Then both statuses are refreshed,
        // and posting to _aidLinkConnectionStatus re-runs getAidLinkConnectionInfo.
        if (!success) {
            emit("Failed to connect...")
            delay(1000)
            updateSystemConnectionStatus()
            _aidLinkConnectionStatus.postValue(false)
        }
    }

    /**
     * Emits a progress message only and triggers no status refresh itself. As with connect, a
     * missing BSSID produces no emission.
     */
    private fun disconnectAidLinkWifi() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val aidLinkBssid = PrefUtils.aidLinkBssid ?: return@liveData
        emit("Disconnecting...")
        WifiUtils.disconnectFromWifiNetwork(aidLinkBssid, WifiDeviceType.PAIRED_ACC)
    }
}
