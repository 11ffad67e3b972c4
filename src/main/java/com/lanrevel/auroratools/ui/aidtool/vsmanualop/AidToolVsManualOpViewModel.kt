/*
 * Reads three registers from the connected unit, turns them into a screen state for manual
 * variable-speed operation, and writes user edits or a disable command back. The private editing
 * flag drives the whole flow. Each time it changes, the switchMap block fetches the registers
 * again and rebuilds the data with the new flag. enableEditing and disableEditing post to that
 * flag. A successful save or disable calls disableEditing, so the screen reloads from the unit.
 * Write outcomes reach the UI through two one-shot event streams.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkRegisterSetException
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterReadRequest
import com.lanrevel.auroratools.awlcomm.RegisterWriteRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AidToolVsManualOpViewModel : ViewModel() {

    /**
     * These three registers are the read set for every fetch, so getVsManualOpData should only
     * read values belonging to them from the fetched result.
     */
    private val registersToRead = with(AbcRegisters()) {
        mutableListOf<RegGeneric>(
            VspManualOverrideControl(),
            ManualModeOverrideControl(),
            VarSpdPumpOverride()
        )
    }

    /**
     * LiveEvent delivers each message once, so an error or toast is not shown again when an
     * observer re-subscribes.
     */
    private val _dataSaveError = LiveEvent<String>()
    val dataSaveError: LiveData<String> = _dataSaveError

    private val _shortToastMessage = LiveEvent<String>()
    val shortToastMessage: LiveData<String> = _shortToastMessage

    /**
     * Starts as false, so the first observation loads the screen in view mode rather than edit
     * mode.
     */
    private val isEditingLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * switchMap swaps to a new liveData block on every flag change, so entering or leaving edit
     * mode always triggers a full register re-fetch.
     */
    val vsManualOpScreenState = Transformations.switchMap(isEditingLiveData) { isEditModeActive ->
        liveData(context = Dispatchers.IO) {
            // wait 500 ms, then emit loading
            val delayJob = viewModelScope.launch {
                delay(500)
                emit(AidToolVsManualOpScreenState.Loading)
            }

            // When the fetch fails, this run emits nothing. Observers keep the previous state, or
            // Loading if the 500 ms delay had already passed.
            val registerData = fetchRegisterData() ?: run {
                delayJob.cancel()
                return@liveData
            }

            // When the unit reports the override disabled, the displayed values are replaced by
            // fixed defaults. Possible values still come from the fetched registers.
            val state: AidToolVsManualOpScreenState =
                if (isVsOverrideDisabled(registerData)) {
                    AidToolVsManualOpScreenState.ManualOpDisabled(
                        data = getVsManualOpData(
                            registerData,
                            isEditModeActive,
                            useDefaultValues = true
                        )
                    )
                } else {
                    AidToolVsManualOpScreenState.ManualOpEnabled(
                        data = getVsManualOpData(
                            registerData,
                            isEditModeActive
                        )
                    )
                }
            // The delay job is cancelled before the final emit, so a late Loading cannot overwrite
            // the real state.
            delayJob.cancel()
            emit(state)
        }
    }

    // region data model functions

    private suspend fun fetchRegisterData(): AbcRegisters? {
        val fetchResponse = AwlComm.fetchRegisters(
            RegisterReadRequest(
                registersToRead,
                retryAttempts = 3,
                abc = ConnectedUnitInfo.connectedAbc,
                srcList = ReqSrcTagMutableList(ReqSrcTag.VsManOp)
            )
        )
        // Both checks are required. Register data that arrives together with a network exception
        // is treated as a failed fetch.
        return if (fetchResponse.networkException == null && fetchResponse.registerData != null) {
            fetchResponse.registerData!! as AbcRegisters
        } else {
            null
        }
    }

    /**
     * isEditing is passed through into the returned data because the screen state LiveData
     * rebuilds this data every time it re-runs.
     */
    private fun getVsManualOpData(
        registersFetched: AbcRegisters,
        isEditing: Boolean,
        useDefaultValues: Boolean = false
    ): AidToolVsManualOpData {
        // This repeats the check that chose the state subclass, so manualOperationEnabled always
        // matches ManualOpEnabled versus ManualOpDisabled.
        val isConfigurable = !isVsOverrideDisabled(registersFetched)

        // With useDefaultValues, currentValue is a fixed string per field: "0" for mode,
        // compressor speed and aux heat, "15" for blower speed, and "32767" for pump speed.
        return AidToolVsManualOpData(
            isEditing = isEditing,
            manualOperationEnabled = isConfigurable,

            mode = VsManualOpSetting(
                title = "Mode",
                currentValue = if (useDefaultValues) {
                    "0"
                } else {
                    registersFetched.ManualModeOverrideControl().Mode().toString()
                },
                possibleValues = registersFetched.ManualModeOverrideControl().Mode().possibleValues
            ),

            compressorSpeed = VsManualOpSetting(
                title = "Compressor Speed",
                currentValue = if (useDefaultValues) {
                    "0"
                } else {
                    registersFetched.ManualModeOverrideControl().CompressorSpeed().toString()
                },
                possibleValues = registersFetched.ManualModeOverrideControl()
                    .CompressorSpeed().possibleValues
            ),

            blowerSpeed = VsManualOpSetting(
                title = "Blower Speed",
                currentValue = if (useDefaultValues) {
                    "15"
                } else {
                    registersFetched.ManualModeOverrideControl().BlowerSpeed().toString()
                },
                possibleValues = registersFetched.ManualModeOverrideControl().BlowerSpeed().possibleValues
            ),

            pumpSpeed = VsManualOpSetting(
                title = "Pump Speed",
                currentValue = if (useDefaultValues) {
                    "32767"
                } else {
                    // The pump speed is the whole VarSpdPumpOverride register value, not a
                    // sub-field. Its choices come from vsManualOpPossibleValues instead of
                    // possibleValues.
                    registersFetched.VarSpdPumpOverride().toString()
                },
                possibleValues = registersFetched.VarSpdPumpOverride().vsManualOpPossibleValues
            ),

            auxHeat = VsManualOpSetting(
                title = "Aux Heat",
                currentValue = if (useDefaultValues) {
                    "0"
                } else {
                    registersFetched.ManualModeOverrideControl().AuxHeat().toString()
                },
                possibleValues = registersFetched.ManualModeOverrideControl().AuxHeat().possibleValues
            )
        )
    }

    /**
     * The decision rests only on VspManualOverrideControl, one of the three registers in the read
     * set.
     */
    private fun isVsOverrideDisabled(registersFetched: AbcRegisters): Boolean {
        return registersFetched.VspManualOverrideControl().isOverrideDisabled()
    }

    // endregion data model functions

    //region data modifying function

    fun enableEditing() {
        // postValue is used so this can be called from background coroutines, such as the save and
        // disable jobs.
        isEditingLiveData.postValue(true)
    }

    fun disableEditing() {
        isEditingLiveData.postValue(false)
    }

    /**
     * This runs in a fresh IO scope rather than viewModelScope, so the write is not cancelled when
     * the ViewModel is cleared. The launched Job is returned.
     */
    fun saveChanges(data: AidToolVsManualOpData) = CoroutineScope(Dispatchers.IO).launch {
        // create registers object for data
        val abcRegisters = AbcRegisters()
        // Each setting's currentValue string is paired with its register object from a new
        // AbcRegisters. A set exception is mapped to false, so it reports the same error as a
        // rejected write.
        val writeResults = try {
            AwlComm.setRegisters(
                RegisterWriteRequest(
                    mapOf(
                        abcRegisters.ManualModeOverrideControl().Mode() to data.mode.currentValue,
                        abcRegisters.ManualModeOverrideControl().CompressorSpeed() to data.compressorSpeed.currentValue,
                        abcRegisters.ManualModeOverrideControl().BlowerSpeed() to data.blowerSpeed.currentValue,
                        abcRegisters.VarSpdPumpOverride() to data.pumpSpeed.currentValue,
                        abcRegisters.ManualModeOverrideControl().AuxHeat() to data.auxHeat.currentValue
                    ),
                    retryAttempts = 3,
                    retryDelayMs = 250L,
                    abc = ConnectedUnitInfo.connectedAbc,
                    srcList = ReqSrcTagMutableList(ReqSrcTag.VsManOpSave)
                )
            )
        } catch (e: AidLinkRegisterSetException) {
            false
        }

        // check result, send back appropriate toast message depending on result
        if (!writeResults) {
            // On failure, editing stays on, so the user's edits remain on screen for another try.
            _dataSaveError.postValue("Unable to save changes. Please try again.")
        } else {
            _shortToastMessage.postValue("Changes Saved")
            // Turning editing off re-runs the screen-state block, which reloads the values now
            // stored on the unit.
            disableEditing()
        }
    }

    /**
     * Only VspManualOverrideControl is written, set to its own actionValue. None of the manual
     * setting registers are touched.
     */
    fun disableVsManualOperation() = CoroutineScope(Dispatchers.IO).launch {
        val abcRegisters = AbcRegisters()
        val writeResults = try {
            AwlComm.setRegisters(
                RegisterWriteRequest(
                    mapOf(
                        abcRegisters.VspManualOverrideControl() to abcRegisters.VspManualOverrideControl().actionValue
                    ),
                    retryAttempts = 3,
                    retryDelayMs = 250L,
                    abc = ConnectedUnitInfo.connectedAbc,
                    srcList = ReqSrcTagMutableList(ReqSrcTag.VsManOpDisable)
                )
            )
        } catch (e: AidLinkRegisterSetException) {
            // The exception is converted to false so the failure message below covers both a
            // rejected write and a thrown one.
            false
        }

        // check result, send back appropriate toast message depending on result
        if (!writeResults) {
            _dataSaveError.postValue("Unable to save changes. Please try again.")
        } else {
            _shortToastMessage.postValue("Manual Operation Disabled")
            // The reload triggered here picks ManualOpEnabled or ManualOpDisabled from what the
            // unit reports after the write.
            disableEditing()
        }
    }

    // endregion data modifying functions

}
