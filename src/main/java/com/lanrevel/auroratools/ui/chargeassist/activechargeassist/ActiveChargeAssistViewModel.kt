/*
 * Holds the state for the active charge assist screen by combining the stored current
 * charge-assist status record with live register polling from the connected unit. The status
 * record feeds both goalLiveData and evaluationLiveData. The polled registers are mapped to an
 * ActiveChargeAssistModel of display readings. One-shot LiveEvents carry the help-dialog result
 * and the URI of the shared CSV log. exitProcess sends a stop command to the unit and then clears
 * the stored status records.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkRegisterSetException
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterWriteRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.getModeOfOperationText
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.data.ChargeAssistStatusRepository
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import splitties.init.appCtx
import timber.log.Timber
import java.io.File

class ActiveChargeAssistViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)
    internal val statusRepository = ChargeAssistStatusRepository(db.chargeAssistStatusDao())
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())

    private val statusCurrentLiveData = statusRepository.getCurrentLiveData()

    /**
     * Each status change builds a fresh goals model. A null record yields the default model, and a
     * missing goal bound shows as "TBD", so goalScMin of null gives "TBD" while 12 gives "12".
     */
    val goalLiveData: LiveData<ActiveChargeAssistGoalsModel> = Transformations.map(statusCurrentLiveData) {
        val goal = ActiveChargeAssistGoalsModel()

        if (it == null) return@map goal

        goal.run {
            timerRemaining = it.timerRemainingText
            scTarget = it.scTargetText
            scRange = it.scRangeText
            shRange = it.shRangeText

            scRangeMin = (it.goalScMin?.toString()) ?: "TBD"
            scRangeMax = (it.goalScMax?.toString()) ?: "TBD"
            shRangeMin = (it.goalShMin?.toString()) ?: "TBD"
            shRangeMax = (it.goalShMax?.toString()) ?: "TBD"
        }
        goal
    }

    /**
     * The liveData builder runs in a coroutine, which lets the STEP_COMPLETE branch look up the
     * evaluation record from the repository. distinctUntilChanged drops a status update whose
     * mapped state equals the previous one.
     */
    val evaluationLiveData: LiveData<ActiveChargeAssistProcessState> =
        Transformations.switchMap(statusCurrentLiveData) {
            liveData {
                if (it == null) {
                    emit(ActiveChargeAssistProcessState.ProcessNotStarted)
                    return@liveData
                }

                // The stepState string selects the state, and any value not listed here, including
                // null, becomes an Error.
                val state: ActiveChargeAssistProcessState = when (it.stepState) {
                    "UNIT_INIT" -> ActiveChargeAssistProcessState.StepRunning(
                        status = it,
                        timerText = "Ramping Up",
                    )

                    "DATA_SAMPLE", "STEP_TIMER" -> {
                        // Unlike UNIT_INIT, these steps pass no timerText, so StepRunning's own
                        // default text is used.
                        ActiveChargeAssistProcessState.StepRunning(status = it)
                    }

                    "RESTART_DELAY" -> {
                        ActiveChargeAssistProcessState.RampingDown("Restart delay")
                    }

                    "STEP_COMPLETE_USER_STOPPED" ->
                        ActiveChargeAssistProcessState.StepCompleteUserStopped

                    "RAMPING_DOWN" -> {
                        ActiveChargeAssistProcessState.RampingDown("Ramping down", "Waiting")
                    }

                    "STEP_COMPLETE" -> {
                        // The evaluation record is fetched by the status row's stepNumber, so it
                        // belongs to the step that just finished.
                        val record = statusRepository.getCurrentEvaluationRecord(it.stepNumber)
                        val evaluationData = record?.evaluationData
                        when {
                            evaluationData == null -> {
                                ActiveChargeAssistProcessState.Error("Evaluation data is unavailable")
                            }

                            // A nextStep of -1 marks the last step, so the whole process is
                            // complete. Any other value means another step follows.
                            evaluationData.nextStep == -1 -> {
                                ActiveChargeAssistProcessState.ProcessComplete
                            }

                            else -> {
                                ActiveChargeAssistProcessState.StepComplete(evaluationData)
                            }
                        }
                    }

                    else -> {
                        ActiveChargeAssistProcessState.Error("An unknown error occurred.")
                    }
                }

                emit(state)
            }
        }.distinctUntilChanged()

    // Register data for active section
    private val reg = AbcRegisters()
    /**
     * These registers are the ones requested on each poll, and getData reads the same registers
     * from the response. A reading used there but missing here would not be among the requested
     * values.
     */
    private val registers = mutableListOf<RegGeneric>(
        reg.AuroraInputs(),
        reg.ModeOfOperation(),
        reg.VspControlCompSpeedActual(),
        reg.BlowerCurrentSpeed(),
        reg.DischargePressure(),
        reg.SuctionPressure(),
        reg.EnteringWaterTemp(),
        reg.SaturatedDischargeTemp(),
        reg.HeatingLiquidLineTemp(),
        reg.FreezeDetection1InputReading(),
        reg.ScHtgClgSubcooling(),
        reg.SuctionLineTemp(),
        reg.SaturatedEvaporatorTemp(),
        reg.Superheat(),
    )

    /**
     * Polls are tagged AcaTab as their request source.
     */
    private val auroraRegisterLiveData = AuroraRegisterLiveData(registers, ReqSrcTag.AcaTab)


    /**
     * A network exception maps to null rather than to stale values. A response with no
     * registerData also yields null.
     */
    val registerData = Transformations.map(auroraRegisterLiveData) { aidLinkResponse ->
        if (aidLinkResponse.networkException != null) {
            null
        } else {
            aidLinkResponse.registerData?.getData()
        }
    }


    /**
     * Converts the polled registers into display fields. Both pressures are parsed as Float only
     * when their register is enabled and are otherwise 0.0f. Liquid line temperature comes from
     * the freeze detection 1 reading in cooling mode and from the heating liquid line register in
     * any other mode.
     */
    private fun AbcRegisters.getData(): ActiveChargeAssistModel {
        // With no connected unit, the mode text is built as for a unit that is not 7 series.
        val is7Series = ConnectedUnitInfo.connectedAbc?.is7SeriesUnit ?: false

        return ActiveChargeAssistModel().apply {
            mode = getModeOfOperationText(is7Series)
            fanSpeed = BlowerCurrentSpeed().toText()

            val discPressureReg = DischargePressure()
            dischargePressure = if (discPressureReg.isEnabled) {
                discPressureReg.toString().toFloat()
            } else 0.0f

            val suctPressureReg = SuctionPressure()
            suctionPressure = if (suctPressureReg.isEnabled) {
                suctPressureReg.toString().toFloat()
            } else 0.0f

            enteringWaterTemp = EnteringWaterTemp().toString()
            satDischargeTemp = SaturatedDischargeTemp().toString()


            val modeOfOperation = ModeOfOperation()
            liquidLineTemp = if (modeOfOperation.isCooling()) {
                FreezeDetection1InputReading().toString()
            } else {
                HeatingLiquidLineTemp().toString()
            }

            subcooling = ScHtgClgSubcooling().toString()
            suctionTemp = SuctionLineTemp().toString()

            satSuctionTemp = SaturatedEvaporatorTemp().toString()
            superheat = Superheat().toString()
        }
    }

    /**
     * The event is delivered once per post. A null value means the unit model could not be
     * determined, and otherwise it tells whether the unit is 7 series.
     */
    private val _helpDialogEvent = LiveEvent<Boolean?>()
    val helpDialogEvent: LiveData<Boolean?> = _helpDialogEvent


    /**
     * This runs on its own CoroutineScope rather than viewModelScope, so clearing the ViewModel
     * does not cancel it. Without a current status record, it returns before sending a stop or
     * deleting anything.
     */
    fun exitProcess() = CoroutineScope(Dispatchers.IO)
        .launch {
            val isVSUnit = statusRepository.getCurrent()?.isVsUnit ?: return@launch

            val stopped = try {
                AwlComm.setRegisters(
                    RegisterWriteRequest(
                        ActiveChargeAssistCommands(isVariableSpeedUnit = isVSUnit).stop,
                        abc = ConnectedUnitInfo.connectedAbc,
                        srcList = ReqSrcTagMutableList(ReqSrcTag.AcaExitProcessStop)
                    )
                )
            } catch (aidLinkRegisterSetException: AidLinkRegisterSetException) {
                // A failed register write is logged as false rather than aborting, so the records
                // below are still deleted.
                false
            }

            Timber.d("Unit Stop Result -> $stopped")

            // The stored records are deleted whatever the stop result, which ends the process from
            // the app's side.
            statusRepository.deleteAll()
        }

    /**
     * A missing model number is parsed as an empty string. Either a missing record or an
     * unparseable model posts null.
     */
    fun showHelpDialog() = viewModelScope.launch(Dispatchers.IO) {
        val globalInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()

        if (globalInfo == null) {
            _helpDialogEvent.postValue(null)
            return@launch
        }

        val unit = NomenclatureData(globalInfo.modelNumber ?: "").unit
        if (unit == null) {
            _helpDialogEvent.postValue(null)
            return@launch
        }

        _helpDialogEvent.postValue(unit.is7Series())
    }


    // Share CSV Log
    private val _shareLogsEvent = LiveEvent<Uri?>()
    val shareLogsEvent: LiveData<Uri?> = _shareLogsEvent

    /**
     * Writes every stored status record to a CSV in the cache directory and posts a shareable
     * content URI. With no records, nothing is posted.
     */
    fun shareLogs() = viewModelScope.launch(Dispatchers.IO) {
        val statusRecords = statusRepository.fetchAllStatusRecords()
        if (statusRecords.isEmpty()) return@launch

        val workingDir = appCtx.cacheDir
        val csvFile = File(workingDir, CSV_FILE_NAME)
        // printWriter replaces any earlier log of the same name, and use closes the file even if
        // writing fails. The header comes from the first record, and then each record, the first
        // included, is written as a row.
        csvFile.printWriter().use { printWriter ->
            printWriter.println(statusRecords[0].toCsvHeader())
            statusRecords.forEach {
                printWriter.println(it.toCsvRow())
            }
        }

        // FileProvider requires this authority, the package name plus ".fileprovider", to match
        // the one the provider is registered under, or getUriForFile fails.
        val uri = FileProvider.getUriForFile(
            appCtx, "${appCtx.packageName}.fileprovider", csvFile
        )

        _shareLogsEvent.postValue(uri)
    }

    companion object {
        /**
         * The log uses this fixed name, so each share overwrites the previous file.
         */
        private const val CSV_FILE_NAME = "active_charge_assist_log.csv"
    }
}
