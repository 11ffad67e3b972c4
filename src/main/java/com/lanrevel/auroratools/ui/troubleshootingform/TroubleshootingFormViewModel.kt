/*
 * Keeps a live copy of a fixed set of unit registers that refreshes while something observes it.
 * When the inner LiveData gains its first active observer, it starts a coroutine on the IO
 * dispatcher. That coroutine reads the register list through AwlComm at once and then again after
 * each one-second delay. The job is cancelled when the last active observer leaves. Each
 * successful read posts the returned register data to observers, and a read with a network
 * exception or no data leaves the previous value in place.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterReadRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TroubleshootingFormViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The form observes this single instance, created with the view model, so its register list
     * and polling state last as long as the view model does.
     */
    val tsLiveData = TroubleshootingFormLiveData()

    inner class TroubleshootingFormLiveData : MutableLiveData<AbcRegisters>() {
        private lateinit var pollJob : Job
        private val regModel = AbcRegisters()
        // These are the registers read on every poll. The same list object goes into each request,
        // so a change to it takes effect on the next read.
        val registersToRead = mutableListOf<RegGeneric>(
            regModel.VspControlCompSpeedActual(),
            regModel.AirflowCurrentSpeedLevel(),
            regModel.AuxiliaryCurrent(),
            regModel.AuxiliaryPower(),
            regModel.CoaxTemp(),
            regModel.Compressor1Current(),
            regModel.Compressor2Current(),
            regModel.CompressorPower(),
            regModel.CondenserTemp(),
            regModel.DischargePressure(),
            regModel.DischargeTemp(),
            regModel.Eev1OpeningPercent(),
            regModel.Eev2OpeningPercent(),
            regModel.EnteringWaterTemp(),
            regModel.EvaporatorTemp(),
            regModel.BlowerCurrent(),
            regModel.BlowerPower(),
            regModel.HeatingLiquidLineTemp(),
            regModel.HeatOfExtractionRejection(),
            regModel.HotWaterTemp(),
            regModel.ScHtgClgSubcooling(),
            regModel.LeavingAirTemp(),
            regModel.LeavingWaterTemp(),
            regModel.LoopPumpPower(),
            regModel.ModeOfOperation(),
            regModel.SuctionLineTemp(),
            regModel.SuctionPressure(),
            regModel.Superheat(),
            regModel.GenTStatOutdoorAirTemp(),
            regModel.GenTStatRelativeHumidity(),
            regModel.GenTStatRoomTemp(),
            regModel.VarSpdPumpSpeedPercentOutput(),
            regModel.WaterFlowRate(),
            regModel.AuroraInputs(),
            regModel.AuroraOutputs(),
            regModel.DigitalOutputs(),
            regModel.LockoutStatus()
        )

        override fun onActive() {
            super.onActive()
            // Poll the registers once a second while the form is observed
            pollJob = CoroutineScope(Dispatchers.IO).launch {
                fetchData()
                // The loop ends only by cancellation: delay throws once pollJob is cancelled. A
                // read is followed by a 1000 ms wait, so reads start about one second plus the
                // read time apart.
                while (true) {
                    delay(1000)
                    fetchData()
                }
            }
        }

        override fun onInactive() {
            super.onInactive()
            // LiveData calls onInactive only after onActive, so the lateinit pollJob is set by
            // this point; a new job is launched on the next onActive.
            pollJob.cancel()
        }

        private suspend fun fetchData() = withContext(Dispatchers.IO) {
            // The connected unit is read again on every poll, so each request goes to whichever
            // unit is connected at that moment, with one retry and tagged as coming from the
            // troubleshooting form.
            val readRequest = RegisterReadRequest(
                registersToRead,
                retryAttempts = 1,
                abc = ConnectedUnitInfo.connectedAbc,
                srcList = ReqSrcTagMutableList(ReqSrcTag.TshootForm)
            )
            val response = AwlComm.fetchRegisters(readRequest)
            // postValue is used because this runs off the main thread; observers receive the data
            // on the main thread.
            if (response.networkException == null) response.registerData?.let { postValue(it) }
            response
        }
    }

}
