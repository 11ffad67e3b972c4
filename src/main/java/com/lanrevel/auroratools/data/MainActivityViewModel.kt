/*
 * Connects the main activity to unit settings, connectivity state, error events and auth status.
 * Writes go through GlobalUnitInfoRepository in coroutines launched in viewModelScope on the IO
 * dispatcher. This keeps database work off the main thread and cancels it when the ViewModel is
 * cleared. Reads are exposed as LiveData, with distinctUntilChanged applied so observers only see
 * changed values. Error dialogs use LiveEvent, so each posted message reaches observers once
 * instead of being replayed.
 */
package com.lanrevel.auroratools.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRefreshStatus
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivityViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Obtained through AuroraToolsDb.getInstance with the application context, not an activity
     * context.
     */
    private val globalUnitInfoDao = AuroraToolsDb.getInstance(application).globalUnitInfoDao()
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(globalUnitInfoDao)
    val globalUnitInfo: LiveData<GlobalUnitInfoModel> = globalUnitInfoRepository.globalUnitInfoDistinct

    private val oneLinkRepository = OneLinkRepository(OneLinkApiFactory.oneLinkApi)

    /**
     * Each setter returns the launched Job, so callers can wait on or cancel the write.
     */
    fun updateUnit(globalUnitInfoItem: GlobalUnitInfoModel) = viewModelScope.launch(Dispatchers.IO) {
        globalUnitInfoRepository.update(globalUnitInfoItem)
    }

    fun setIsAwlConnected(connected: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        globalUnitInfoRepository.setIsAwlConnected(connected)
    }

    fun setIsAbcConnected(connected: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        globalUnitInfoRepository.setIsAbcConnected(connected)
    }

    //region Live Data Variables
    val unitInfoLiveData: LiveData<UnitInfoData> = UnitInfoLiveData.distinctUntilChanged()

    val internetConnectivityLiveData: LiveData<Boolean> = InternetConnectivityLiveData.distinctUntilChanged()

    private val _errorDialog = LiveEvent<Int>()
    val errorDialog: LiveData<Int> = _errorDialog
    /**
     * postValue lets this be called from any thread, and the value is applied later on the main
     * thread.
     */
    fun displayErrorDialog(message: Int) {
        _errorDialog.postValue(message)
    }

    fun setIsUnitOverride(isOverride: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        globalUnitInfoRepository.setIsUnitOverride(isOverride)
    }
    //endregion

    private val _authDrawerHeaderLiveData = MutableLiveData<OneLinkRefreshStatus>()
    val authDrawerHeaderLiveData: LiveData<OneLinkRefreshStatus> = _authDrawerHeaderLiveData

    fun updateDrawerAuthHeader(status: OneLinkRefreshStatus) {
        _authDrawerHeaderLiveData.postValue(status)
    }

    /**
     * Reads the saved user's sub on IO and falls back to an empty id when no user info is saved.
     */
    fun setCrashlyticsUserId() = viewModelScope.launch(Dispatchers.IO) {
        val savedUserInfo = oneLinkRepository.getSavedUserInfo()
        val userId = savedUserInfo?.sub ?: ""
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }
}
