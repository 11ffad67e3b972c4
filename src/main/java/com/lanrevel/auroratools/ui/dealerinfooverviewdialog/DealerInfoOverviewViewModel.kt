/*
 * Loads dealer contact details from two sources and lets the user push them to the connected
 * thermostat or save them in app preferences, publishing Loading, Error and Success states through
 * LiveData. The iz2 flag on the connected ABC decides which of two register sets is read or
 * written, and every method applies it in the same way. Reads and writes run in viewModelScope on
 * the IO dispatcher. A write sends the six fields one at a time and then re-reads the thermostat,
 * polling until it reports the written values or its reads stop changing. Saving to preferences
 * rewrites them and then reloads both sources.
 */
package com.lanrevel.auroratools.ui.dealerinfooverviewdialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterReadRequest
import com.lanrevel.auroratools.awlcomm.RegisterWriteRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.common.PrefUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class DealerInfoOverviewViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Updates arrive from IO-dispatcher coroutines, so they go through postValue; observers only
     * see the read-only screenState.
     */
    private val _screenState = MutableLiveData<DealerInfoScreenState>()
    val screenState: LiveData<DealerInfoScreenState> = _screenState

    /**
     * Returns the launched Job. delayOnLoadingMillis gives a device time to apply a write before
     * the first read, and a non-null tstatInfoMatch turns the single read into a polling loop.
     */
    fun updateDealerInfo(delayOnLoadingMillis: Long = 0L, tstatInfoMatch: DealerInfoModel? = null): Job = viewModelScope.launch(Dispatchers.IO) {
        _screenState.postValue(DealerInfoScreenState.Loading)
        delay(delayOnLoadingMillis)

        //build dealer info object from app settings
        val appSettingsInfo = DealerInfoModel().apply {
            name = PrefUtils.dealerName
            phone = PrefUtils.dealerPhone
            address1 = PrefUtils.dealerAddress1
            address2 = PrefUtils.dealerAddress2
            email = PrefUtils.dealerEmail
            website = PrefUtils.dealerWebsite
        }

        // This is null when there is no connected ABC or it has no iz2 device data; true or false
        // then chooses the Iz2 or TStat register set for the read.
        val isIz2Connected = ConnectedUnitInfo.connectedAbc?.devices?.iz2?.isConnected
        if (isIz2Connected == null) {
            _screenState.postValue(DealerInfoScreenState.Error("ABC connection error. Please try again."))
            return@launch
        }

        //fetch thermostat data; when a match is given, keep fetching until the thermostat reports it or its reads stop changing
        var tStatDealerInfo: DealerInfoModel?
        var previousTStatDealerInfo: DealerInfoModel? = null
        do {
            // With a match given, this loop ends when the read equals the match, two reads in a
            // row agree, or a read fails. Without a match it runs once.
            tStatDealerInfo = fetchTStatDealerInfo(isIz2Connected)
            //exit on error reading from register
            if (tStatDealerInfo == null) {
                _screenState.postValue(DealerInfoScreenState.Error("Error fetching T-Stat Dealer Info. Please try again."))
                return@launch
            }
            // The one-second pause also runs after the final read, so Success is posted at least a
            // second after the last fetch.
            delay(1000L)
            // The comparison uses DealerInfoModel equality. A successful read is never null, so
            // the first pass with a match never counts as settled. For example, with match M,
            // reads A then A stop after two passes showing A, and reads A then M stop after two
            // passes showing M.
            val readsSettled = tStatDealerInfo == previousTStatDealerInfo
            previousTStatDealerInfo = tStatDealerInfo
        } while (tstatInfoMatch != null && tStatDealerInfo != tstatInfoMatch && !readsSettled)

        // The thermostat values are paired with the preference snapshot taken at the start of this
        // call.
        _screenState.postValue(
            DealerInfoScreenState.Success(DealerInfoScreenModel(tStatDealerInfo, appSettingsInfo))
        )
    }

    /**
     * Returns null when the fetch reports a network exception or returns no register data.
     * Otherwise it copies the six values, using the same register family that
     * getDealerRegisterList requested.
     */
    private suspend fun fetchTStatDealerInfo(isIz2Connected: Boolean): DealerInfoModel? {
        //get read request
        val readRequest = RegisterReadRequest(
            getDealerRegisterList(isIz2Connected),
            retryAttempts = 3,
            readTimeoutMs = REGISTER_READ_TIMEOUT,
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList(ReqSrcTag.DealerInfoRead)
        )

        val fetchResponse = AwlComm.fetchRegisters(readRequest)
        if (fetchResponse.networkException == null) {
            val tStatDealerData = fetchResponse.registerData
            if (tStatDealerData != null) {
                return DealerInfoModel().apply {
                    // This branch must match the register list built from the same flag, or the
                    // getters would read registers that were never fetched.
                    if (isIz2Connected){
                        name = tStatDealerData.Iz2DealerName().value()
                        phone = tStatDealerData.Iz2DealerPhoneNumber().value()
                        address1 = tStatDealerData.Iz2DealerAddress1().value()
                        address2 = tStatDealerData.Iz2DealerAddress2().value()
                        email = tStatDealerData.Iz2DealerEmail().value()
                        website = tStatDealerData.Iz2DealerWebsite().value()
                    }else{
                        name = tStatDealerData.TStatDealerName().value()
                        phone = tStatDealerData.TStatDealerPhoneNumber().value()
                        address1 = tStatDealerData.TStatDealerAddress1().value()
                        address2 = tStatDealerData.TStatDealerAddress2().value()
                        email = tStatDealerData.TStatDealerEmail().value()
                        website = tStatDealerData.TStatDealerWebsite().value()
                    }
                }
            }
        }
        return null
    }

    /**
     * The six registers follow the fixed order name, phone, address 1, address 2, email, website.
     * A new AbcRegisters instance is created on each call.
     */
    private fun getDealerRegisterList(isIz2Connected: Boolean): List<RegGeneric> {
        val abcRegisters = AbcRegisters()


        val regsList = ArrayList<RegGeneric>()
        if (isIz2Connected){
            regsList.add(abcRegisters.Iz2DealerName())
            regsList.add(abcRegisters.Iz2DealerPhoneNumber())
            regsList.add(abcRegisters.Iz2DealerAddress1())
            regsList.add(abcRegisters.Iz2DealerAddress2())
            regsList.add(abcRegisters.Iz2DealerEmail())
            regsList.add(abcRegisters.Iz2DealerWebsite())
        }else{
            regsList.add(abcRegisters.TStatDealerName())
            regsList.add(abcRegisters.TStatDealerPhoneNumber())
            regsList.add(abcRegisters.TStatDealerAddress1())
            regsList.add(abcRegisters.TStatDealerAddress2())
            regsList.add(abcRegisters.TStatDealerEmail())
            regsList.add(abcRegisters.TStatDealerWebsite())
        }
        return regsList
    }

    /**
     * Write [info] to T-Stat
     */
    private fun writeDealerInfoToTStat(info: DealerInfoModel): Job = viewModelScope.launch(Dispatchers.IO) {
        // The iz2 flag is read again here, so the write targets whichever register family is
        // connected at this moment.
        _screenState.postValue(DealerInfoScreenState.Loading)

        val abcRegisters = AbcRegisters()
        val isIz2Connected = ConnectedUnitInfo.connectedAbc?.devices?.iz2?.isConnected
        if (isIz2Connected == null) {
            _screenState.postValue(DealerInfoScreenState.Error("ABC connection error. Please try again."))
            // updateDealerInfo starts its own coroutine, which posts Loading and then repeats the
            // same connection check. The error shown here is therefore soon replaced by that
            // call's states.
            updateDealerInfo()
            return@launch
        }
        // Each field has its own key, chosen with the same Iz2/TStat flag the read path uses.
        val tstatDealerInfoNameKey = if (isIz2Connected) abcRegisters.Iz2DealerName() else abcRegisters.TStatDealerName()
        val tstatDealerInfoPhoneKey = if (isIz2Connected) abcRegisters.Iz2DealerPhoneNumber() else abcRegisters.TStatDealerPhoneNumber()
        val tstatDealerInfoAddress1Key = if (isIz2Connected) abcRegisters.Iz2DealerAddress1() else abcRegisters.TStatDealerAddress1()
        val tstatDealerInfoAddress2Key = if (isIz2Connected) abcRegisters.Iz2DealerAddress2() else abcRegisters.TStatDealerAddress2()
        val tstatDealerInfoEmailKey = if (isIz2Connected) abcRegisters.Iz2DealerEmail() else abcRegisters.TStatDealerEmail()
        val tstatDealerInfoWebKey = if (isIz2Connected) abcRegisters.Iz2DealerWebsite() else abcRegisters.TStatDealerWebsite()

        //use a try/catch just in case there's an unforeseen issue
        try {
            //send each register one at a time
            //name
            val nameSuccess = writeDealerInfoItemRegister(
                mapOf(tstatDealerInfoNameKey to (info.name ?: "")),
            )
            //key: phone
            val phoneSuccess = writeDealerInfoItemRegister(
                mapOf(tstatDealerInfoPhoneKey to (info.phone ?: "")),
            )
            //key: address 1
            val address1Success = writeDealerInfoItemRegister(
                mapOf(tstatDealerInfoAddress1Key to (info.address1 ?: "")),
            )
            //key: address 2
            val address2Success = writeDealerInfoItemRegister(
                mapOf(tstatDealerInfoAddress2Key to (info.address2 ?: "")),
            )
            //key: email
            val emailSuccess = writeDealerInfoItemRegister(
                mapOf(tstatDealerInfoEmailKey to (info.email ?: "")),
            )
            //key: website
            val websiteSuccess = writeDealerInfoItemRegister(
                mapOf(tstatDealerInfoWebKey to (info.website ?: "")),
            )

            // Every write is attempted before any result is checked, so one failed field does not
            // stop the fields after it from being sent.
            if (!nameSuccess || !phoneSuccess || !address1Success || !address2Success || !emailSuccess || !websiteSuccess) {
                _screenState.postValue(DealerInfoScreenState.Error("Error saving to thermostat. Please try again."))
                //refetch our info from the T-Stat
                delay(5000L)
                // This re-read has no match, so it runs a single fetch and shows whatever the
                // thermostat holds after the failed save.
                updateDealerInfo()
                return@launch
            }
            //refetch dealer info reg data until the T-Stat reports what was written or its reads settle
            updateDealerInfo(5000L, info)
        } catch (ex: Exception) {
            // Any exception from the writes is logged and recorded, and then the screen reloads
            // from both sources.
            Timber.e(ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
            _screenState.postValue(DealerInfoScreenState.Error("Error saving to thermostat. Please try again."))
            updateDealerInfo()
        }
    }

    /**
     * Write the [data] to the T-Stat and return whether the write succeeded
     *
     * Leverages [AwlComm]
     */
    private suspend fun writeDealerInfoItemRegister(data: Map<RegGeneric, String>): Boolean {
        // Null fields were already turned into empty strings, so every request carries a value.
        // The response timeout is REGISTER_SET_TIMEOUT.
        val request = RegisterWriteRequest(
            dataToWrite = data,
            readTimeoutMs = REGISTER_SET_TIMEOUT,
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList(ReqSrcTag.DealerInfoWrite)
        )

        // The result is the Boolean from setRegisters, which the caller combines across all six
        // fields.
        return AwlComm.setRegisters(request)
    }

    /**
     * This public entry point and writeEditedDealerInfoToTStat share the same write path.
     */
    fun writeAppSettingsToTStat(info: DealerInfoModel) {
        writeDealerInfoToTStat(info)
    }

    fun writeEditedDealerInfoToTStat(info: DealerInfoModel) {
        writeDealerInfoToTStat(info)
    }

    fun saveDealerInfoToAppSettings(info: DealerInfoModel) {
        // Null fields are stored as empty strings, so a later reload reads empty values instead of
        // nulls.
        PrefUtils.dealerName = info.name ?: ""
        PrefUtils.dealerPhone = info.phone ?: ""
        PrefUtils.dealerAddress1 = info.address1 ?: ""
        PrefUtils.dealerAddress2 = info.address2 ?: ""
        PrefUtils.dealerEmail = info.email ?: ""
        PrefUtils.dealerWebsite = info.website ?: ""

        //now call update dealer info to refetch from the app settings
        updateDealerInfo()
    }

    /**
     * Both timeouts are in milliseconds, matching the Ms-suffixed request parameters they fill.
     */
    companion object {
        const val REGISTER_READ_TIMEOUT = 3000L
        const val REGISTER_SET_TIMEOUT = 2000L
    }
}
