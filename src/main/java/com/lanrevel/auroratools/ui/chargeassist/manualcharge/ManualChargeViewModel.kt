/*
 * Turns live register reads from a connected unit into a manual-charge model for the UI.
 * AuroraRegisterLiveData, tagged AcaManualCharge, reads the six registers listed here, and each
 * error-free response is handed to getTargetData on an IO coroutine. getTargetData checks that a
 * unit is connected and runs a Y2 or compressor-speed pre-check. It then picks heating or cooling
 * from the mode register and looks up the goal subcooling and superheat range in the database. The
 * result, or a message saying why no range is shown, is posted to assistData.
 */
package com.lanrevel.auroratools.ui.chargeassist.manualcharge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.data.ChargeAssistScShParamsModel
import com.lanrevel.auroratools.data.ChargeAssistScShParamsRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.chargeassist.chargecalculator.ManualChargeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManualChargeViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)

    private val scShParamsRepository = ChargeAssistScShParamsRepository(db.chargeAssistScShParamsDao())

    private val regModel = AbcRegisters()
    /**
     * Only these registers are requested, so getTargetData should read nothing else from regData.
     */
    private val registers = mutableListOf<RegGeneric>(regModel.AuroraInputs(), regModel.ModeOfOperation(),
        regModel.VspControlCompSpeedActual(), regModel.SuctionPressure(), regModel.Superheat(),
        regModel.ScHtgClgSubcooling())
    private val auroraRegisterLiveData = AuroraRegisterLiveData(registers, ReqSrcTag.AcaManualCharge)

    /**
     * Observers receive a ManualChargeModel, and nothing is posted until the first usable response
     * arrives.
     */
    val assistData= MediatorLiveData<ManualChargeModel>()

    init {
        assistData.addSource(auroraRegisterLiveData) { response ->
            viewModelScope.launch(Dispatchers.IO) {
                // Responses with a network exception or with no register data are dropped, so
                // assistData keeps its previous value.
                if (response.networkException == null) {
                    response.registerData?.let { assistData.postValue(getTargetData(it)) }
                }
            }
        }
    }

    /** given the register data, return the actual and goal SC/SH values, or a message explaining why they are unavailable */
    suspend fun getTargetData(regData: AbcRegisters): ManualChargeModel {

        // This is checked first, so without a connected unit no register value is read.
        val connectedAbc = ConnectedUnitInfo.connectedAbc
        if (connectedAbc == null) {
            return ManualChargeModel().apply { message = "No ABC found." }
        }

        // pre-check Y2 and speed
        val preCheckFailMessage : String? =
            (if (connectedAbc.is7SeriesUnit || regData.AuroraInputs().Y2HeatCoolStage2().toBoolean())
                null
            else
                "No Y2 call is active.")
            ?:
            if (!connectedAbc.is7SeriesUnit || regData.VspControlCompSpeedActual().value().toInt() >= 9)
                null
            else
                "Compressor is not running at speed 9 or higher."
        // The pre-check depends on the unit type: a 7-series unit must run its compressor at speed
        // 9 or higher, while other units need an active Y2 input; for example, a 7-series unit at
        // speed 8 gets the speed message.
        if (preCheckFailMessage != null) {
            return ManualChargeModel().apply { message = preCheckFailMessage }
        }

        // lookup SC SH params
        val scShParamsGoalData : ChargeAssistScShParamsModel? =
            if (regData.ModeOfOperation().isHeating()) {
                // Heating is tested before cooling, so heating wins if both report true; the third
                // argument is 50.0 for heating and 70.0 for cooling.
                scShParamsRepository.getGoalData(connectedAbc.modelNumber, "heating", 50.0)
            }
            else if (regData.ModeOfOperation().isCooling()) {
                scShParamsRepository.getGoalData(connectedAbc.modelNumber, "cooling", 70.0)
            }
            else {
                return ManualChargeModel().apply { message = "Mode of Operation is not Heating or Cooling." }
            }

        // return the displayed SC,SH numbers
        return scShParamsGoalData?.let {
            // Goal bounds are converted with toInt, while the actual values are the registers'
            // string forms.
            ManualChargeModel().apply {
                actualSubcooling = "${regData.ScHtgClgSubcooling()}"
                actualSuperheat  = "${regData.Superheat()}"
                goalSuperheatMin  = it.shMin.toInt()
                goalSuperheatMax  = it.shMax.toInt()
                goalSubcoolingMin = it.scMin.toInt()
                goalSubcoolingMax = it.scMax.toInt()
            }
        } ?: ManualChargeModel().apply {
                // When no matching goal row is found, the actual readings are still shown next to
                // the message.
                message = "Unable to determine SC/SH range"
                actualSubcooling = "${regData.ScHtgClgSubcooling()}"
                actualSuperheat = "${regData.Superheat()}"
            }
    }
}
