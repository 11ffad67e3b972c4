/*
 * Drives configuration screens that read and write registers of the connected unit through
 * AwlComm. A screen model passed to setCurrentScreen is switch-mapped into a LiveData of
 * ConfigScreenState, built by a coroutine that reads the screen's registers, copies the values
 * into each component, and then polls once per second until reads fail too often, the screen is
 * being edited or polling is turned off. The write methods build RegisterWriteRequest objects and
 * treat a thrown AidLinkRegisterSetException as a failed write. They report outcomes through
 * LiveEvent streams for toasts and errors. A successful saveChanges clears pending values and
 * re-posts the screen, which starts the read pipeline again.
 */
package com.lanrevel.auroratools.configscreens.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkRegisterSetException
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterReadRequest
import com.lanrevel.auroratools.awlcomm.RegisterWriteRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.interfaces.ActionButtonable
import com.lanrevel.auroratools.awlcomm.registers.RegCommStatus
import com.lanrevel.auroratools.awlcomm.registers.RegDateTime
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue
import com.lanrevel.auroratools.awlcomm.registers.RegTStatFault
import com.lanrevel.auroratools.configscreens.components.ConfigAuroraSystemComponent
import com.lanrevel.auroratools.configscreens.components.ConfigTStatFaultHistoryComponent
import com.lanrevel.auroratools.exceptions.ConfigScreenErrorLimitException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

class ConfigViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Messages are posted to LiveEvent streams rather than plain LiveData, so each toast or error
     * is treated as a single event and not kept as screen state.
     */
    private val _dataSaveError: LiveEvent<String> = LiveEvent()
    val dataSaveError: LiveData<String> = _dataSaveError

    private val _actionButtonError = LiveEvent<String>()
    val actionButtonError: LiveData<String> = _actionButtonError

    private val _shortToastMessage: LiveEvent<String> = LiveEvent()
    val shortToastMessage: LiveData<String> = _shortToastMessage

    private val _currentScreenData = MutableLiveData<ConfigScreenModel>()
    /**
     * switchMap stops observing the previous screen's LiveData when a new screen is posted, so
     * only the latest screen model feeds screenData.
     */
    val screenData: LiveData<ConfigScreenState> =
        _currentScreenData.switchMap { currentScreen -> getScreenData(currentScreen) }

    fun setCurrentScreen(currentScreen: ConfigScreenModel) {
        // postValue lets this be called from the IO coroutine in saveChanges. If several posts
        // happen before the main thread runs, only the last screen is delivered.
        _currentScreenData.postValue(currentScreen)
    }

    /**
     * Checked only at the top of each polling pass, so setting it false ends the loop after the
     * current fetch. Nothing here sets it back to true; once false, later screens do their first
     * read and skip polling.
     */
    var dataPollingEnabled = true

    /**
     * Polls AWL for new register data until [errorLimit] is reached
     */
    private fun getScreenData(
        inScreenData: ConfigScreenModel
    ): LiveData<ConfigScreenState> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {

        //Would emit the loading state after 500ms; it is cancelled right away, so the loading
        //screen is not shown.
        val screenLoadingJob = viewModelScope.launch {
            delay(500)
            emit(ConfigScreenState.Loading)
        }
        screenLoadingJob.cancel()

        //This screen doesn't open a communication channel. It's just informational. Return what
        //we have and end
        if (inScreenData.registerComponentRegisters.isEmpty()) {
            // Screens with no registers emit one Success and never poll, even when
            // dataPollingEnabled is true.
            emit(ConfigScreenState.Success(inScreenData))
            return@liveData
        }

        //If fetching data from AWL does not finish in 500ms, return the initial values with
        //the success state. Once data returns, we will emit another success message with the
        //retrieved contents.
        val initialValueLoadingJob = viewModelScope.launch {
            delay(500)
            emit(ConfigScreenState.Success(inScreenData))
        }

        //Read data for the first time and ensure that data is found in AWL's response. If not
        //emit Error state and end. If so, return the success state and proceed.
        val firstModel = fetchDataFromAwl( inScreenData, firstFetchRetries)
        if (firstModel == null) {
            // The delayed Success is cancelled before Error is emitted, so it cannot arrive after
            // the Error state.
            initialValueLoadingJob.cancel()
            emit(ConfigScreenState.Error)
            return@liveData
        }
        // For a read that returns within 500 ms, this cancel keeps the unfilled model from being
        // emitted after the filled one.
        initialValueLoadingJob.cancel()
        emit(ConfigScreenState.Success(firstModel))

        //If the user is currently editing the data, return what we have
        if (inScreenData.isEditing) {
            // In edit mode the block ends after one read, so polling never overwrites values the
            // user is typing. saveChanges sets isEditing to false and re-posts the screen to
            // resume.
            return@liveData
        }

        //While the user is not editing data and we are polling for data, repeat the loop every
        //(pollingFrequency)ms
        var errorCount = 0
        // Each pass waits pollingFrequency (1000 ms) plus the fetch time. With errorLimit 5,
        // polling stops only after five failures in a row; fail, fail, success, fail leaves
        // errorCount at 1 because any success resets it.
        while (dataPollingEnabled) {
            delay(pollingFrequency)

            val model = fetchDataFromAwl(inScreenData, refreshFetchRetries)

            //If the retrieved data is null, there was a problem reading data from AWL; count it.
            if (model == null) {
                errorCount++
            } else {
                errorCount = 0
                emit(ConfigScreenState.Update(model))
            }
            Timber.d("errorCount -> $errorCount")

            //Too many failed reads in a row: report the error and stop polling
            if (errorCount >= errorLimit) {
                // After Error the block returns, so the screen stays in that state until another
                // screen model is posted.
                emit(ConfigScreenState.Error)
                logErrorLimitNonFatalException(inScreenData)
                return@liveData
            }
        }
    }

    private fun logErrorLimitNonFatalException(screenData: ConfigScreenModel) {
        // The message carries the screen's reqSrcTag so the recorded non-fatal report shows which
        // screen hit the limit; the app keeps running.
        val exception = ConfigScreenErrorLimitException("Error limit exceeded for ${screenData.reqSrcTag}.")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Returns null only when the response has a networkException. Otherwise it returns the same
     * inScreenData instance, with its components changed in place. If registerData is null, that
     * instance is returned unchanged, so repeated Success and Update states carry one shared
     * object.
     */
    private suspend fun fetchDataFromAwl(inScreenData: ConfigScreenModel, retries: Int): ConfigScreenModel? {
        val readRequest = RegisterReadRequest(
            registersToRead = inScreenData.registerComponentRegisters,
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList.of(inScreenData.reqSrcTag, ReqSrcTag.ConfigRead),
            retryAttempts = retries,
            readTimeoutMs = inScreenData.readTimeoutMs
        )
        val responseData = AwlComm.fetchRegisters(readRequest)
        if (responseData.networkException != null) {
            return null
        }
        responseData.registerData?.let { registerData ->
            for (component in inScreenData.registerComponents) {
                // Each component's register is bound to the response map first, because every
                // branch below reads its values through that register.
                component.register.inRegisterMap = registerData.registerDataMap

                when (component) {
                    is ConfigTStatFaultHistoryComponent -> {
                        (component.register as RegTStatFault).let { faultRegister ->
                            component.faultCode = faultRegister.FaultCode().value()
                            component.faultDescription = faultRegister.FaultCode().toText()
                            component.faultDateTime = faultRegister.DateTime().toText()
                        }
                    }
                    is ConfigAuroraSystemComponent -> {
                        // commReg and betaReg are optional and are bound to the same response map
                        // before they are read. version is the main register's string followed by
                        // betaReg's string, or by nothing when betaReg is null; a main value of
                        // "2.1" with no betaReg gives "2.1".
                        val commStatusRegister = component.commReg
                        commStatusRegister?.inRegisterMap = registerData.registerDataMap
                        val pre = component.register.toString()
                        val post = component.betaReg?.let { post ->
                            post.inRegisterMap = registerData.registerDataMap
                            post.toString()
                        } ?: ""
                        component.originalValue = component.register.toString()
                        component.displayValue = component.register.toText()
                        component.statusString = commStatusRegister?.toText()
                        component.statusInt = commStatusRegister?.value()
                        component.version = pre + post

                    }
                    else -> {
                        component.originalValue = component.register.toString()
                        component.displayValue = component.register.toText()

                        Timber.d("""
                                    ConfigScreen originalValue -> '${component.originalValue}'
                                    ConfigScreen displayValue -> '${component.displayValue}' 
                                """.trimIndent())
                    }
                }

                // The component listener runs after its fields are filled, so it sees the new
                // originalValue and displayValue.
                component.onDataRetrievedListener.invoke(registerData)

                // This override runs after the listener, so the listener sees the raw register
                // values while the screen shows "N/A" for a disabled sensor kit value.
                if (component.register is RegSensorKitValue) {
                    if (!(component.register as RegSensorKitValue).isEnabled) {
                        component.originalValue = "N/A"
                        component.displayValue = "N/A"
                    }
                }
            }
            // The screen-level listener runs once, after every component has been updated.
            inScreenData.onReadFromAuroraListener.invoke(registerData)
        }
        return inScreenData
    }

    /**
     * Sets the new values for [currentScreenData]'s settings components. Upon success, clears
     * the pending values and posts the screen again so that it refreshes.
     */
    fun saveChanges(
        currentScreenData: ConfigScreenModel
    ) =  CoroutineScope(Dispatchers.IO).launch {
        // Only changesToSave is written, with up to 3 retries spaced 250 ms apart.
        val writeRequest = RegisterWriteRequest(
            dataToWrite = currentScreenData.changesToSave,
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList.of(currentScreenData.reqSrcTag, ReqSrcTag.ConfigWrite),
            retryAttempts = 3,
            retryDelayMs = 250L
        )

        // setRegisters reports success as a Boolean; a thrown AidLinkRegisterSetException is
        // folded into the same false result.
        val writeSucceeded = try {
            AwlComm.setRegisters(writeRequest)
        } catch (e: AidLinkRegisterSetException) {
            false
        }

        if (!writeSucceeded) _dataSaveError.postValue("Unable to save changes. Please try again.") else {
            _shortToastMessage.postValue("Changes Saved")
            //This will reset the current screen data to the saved data
            //And we don't edit if we save
            currentScreenData.isEditing = false
            // Clearing currentValue drops the pending edits, so components fall back to the values
            // read from the unit.
            currentScreenData.settingsComponents.forEach {
                it.currentValue = null
            }
            // Re-posting the same model makes switchMap start a fresh getScreenData. Because
            // isEditing is now false, that read is followed by polling.
            setCurrentScreen(currentScreenData)
        }
    }

    fun saveDateTime(dateTimeRegister: RegDateTime, inDateTime: Calendar) = CoroutineScope(Dispatchers.IO).launch {
        //Thermostat clocks: enable AWL time synchronization on the connected device first
        if (dateTimeRegister is AbcRegisters.TStatDateTime || dateTimeRegister is AbcRegisters.Iz2DateTime) {
            ConnectedUnitInfo.connectedAbc?.let { connectedAbc ->
                val settingsRegister = if (connectedAbc.devices.tst.isConnected) {
                    AbcRegisters().TStatSettings().AWLTimeSynchronization()
                } else if (connectedAbc.devices.iz2.isConnected) {
                    AbcRegisters().Iz2TStatSettings().AWLTimeSynchronization()
                } else null

                settingsRegister?.let {
                    RegisterWriteRequest(
                        dataToWrite = mapOf(it to "1"),
                        abc = connectedAbc,
                        srcList = ReqSrcTagMutableList.of(ReqSrcTag.AwlTimeSync, ReqSrcTag.ConfigWrite)
                    ).run {
                        // A thrown exception aborts the whole save, so the date is not written. A
                        // false return is not checked, and the date write still goes ahead.
                        try {
                            AwlComm.setRegisters(this)
                        } catch (e: AidLinkRegisterSetException) {
                            _shortToastMessage.postValue("Something went wrong")
                            return@launch
                        }
                    }
                }
            }
        }

        // The year is written as an offset from 2000, so 2024 becomes "24". The +1 maps a
        // zero-based Calendar month, so March (2) is written as "3". Hours use the 24-hour field;
        // seconds are not written.
        val writeRequest = RegisterWriteRequest(
            mapOf(
                dateTimeRegister.Year() to (inDateTime.year - 2000).toString(),
                dateTimeRegister.Month() to (inDateTime.month + 1).toString(),
                dateTimeRegister.Day() to inDateTime.dayOfMonth.toString(),
                dateTimeRegister.Hour() to inDateTime.get(Calendar.HOUR_OF_DAY).toString(),
                dateTimeRegister.Minute() to inDateTime.get(Calendar.MINUTE).toString()
            ),
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList.of(ReqSrcTag.DateTime, ReqSrcTag.ConfigWrite)
        )

        val writeSuccess = try {
            AwlComm.setRegisters(writeRequest)
        } catch (e: AidLinkRegisterSetException) {
            false
        }
        // Both outcomes go to the short toast stream, unlike saveChanges, which sends failures to
        // dataSaveError.
        _shortToastMessage.postValue(if (writeSuccess) "Changes Saved" else "Something went wrong")
    }

    /**
     * Writes the action value of [register] to the connected unit.
     */
    fun saveActionButtonValue(register: RegGeneric) = CoroutineScope(Dispatchers.IO).launch {
        // The check runs inside the launched coroutine, so a register that is not ActionButtonable
        // fails that coroutine rather than the caller's call. A successful write posts nothing.
        if (register !is ActionButtonable) throw IllegalArgumentException("Register must implement ActionButtonable interface.")
        val writeRequest = RegisterWriteRequest(
            dataToWrite = mapOf(
                register to register.actionValue
            ),
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList.of(ReqSrcTag.ActionBtn, ReqSrcTag.ConfigWrite),
            retryAttempts = 3,
            retryDelayMs = 250L
        )

        val writeSucceeded = try {
            AwlComm.setRegisters(writeRequest)
        } catch (e: AidLinkRegisterSetException) {
            false
        }

        if (!writeSucceeded) _actionButtonError.postValue("Unable to perform action. Please try again.")
    }

    fun addDevice(register: RegCommStatus?) = CoroutineScope(Dispatchers.IO).launch {
        // A null register posts an error and returns before any request is built.
        register ?: run {
            _actionButtonError.postValue("Failed to add device. No Comm Status available.")
            return@launch
        }
        // Writes the value "2" to the comm status register; removeDevice uses the same request
        // shape with "3".
        val writeRequest = RegisterWriteRequest(
            dataToWrite = mapOf(
                register as RegGeneric to "2"
            ),
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList.of(ReqSrcTag.DeviceAdd, ReqSrcTag.ConfigWrite),
            retryAttempts = 3,
            retryDelayMs = 250L
        )

        val writeSucceeded = try {
            AwlComm.setRegisters(writeRequest)
        } catch (e: AidLinkRegisterSetException) {
            false
        }

        if (!writeSucceeded) _actionButtonError.postValue("Unable to add device. Please try again.")
    }

    fun removeDevice(register: RegCommStatus?) = CoroutineScope(Dispatchers.IO).launch {

        // As in addDevice, a missing register is reported and no write is attempted.
        register ?: run {
            _actionButtonError.postValue("Failed to remove device. No Comm Status available.")
            return@launch
        }
        val writeRequest = RegisterWriteRequest(
            dataToWrite = mapOf(
                register as RegGeneric to "3"
            ),
            abc = ConnectedUnitInfo.connectedAbc,
            srcList = ReqSrcTagMutableList.of(ReqSrcTag.DeviceRemove, ReqSrcTag.ConfigWrite),
            retryAttempts = 3,
            retryDelayMs = 250L
        )

        val writeSucceeded = try {
            AwlComm.setRegisters(writeRequest)
        } catch (e: AidLinkRegisterSetException) {
            false
        }

        if (!writeSucceeded) _actionButtonError.postValue("Unable to remove device. Please try again.")
    }

    /**
     * The two retry counts are passed as retryAttempts on read requests. errorLimit counts
     * consecutive failed polls, and pollingFrequency is the delay in milliseconds between polls.
     */
    companion object {
        const val firstFetchRetries = 2
        const val refreshFetchRetries = 2
        const val errorLimit = 5
        const val pollingFrequency = 1000L
    }
}
