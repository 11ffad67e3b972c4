/*
 * Reads a fixed set of heat-pump registers through AuroraRegisterLiveData and turns each
 * successful response into a WaterAndAirReviewModel of display text plus range evaluations. Each
 * response is switch-mapped into a coroutine on the IO dispatcher. That coroutine looks up the
 * unit's model number, operating parameters and mode-specific limits, then builds one item per
 * reading or derived temperature difference. The reversing-valve output decides cooling versus
 * heating, and so which heat register and which coefficient table are used. The public fields
 * dataUpdatesEnabled and waterFlowGpmPerTon are read on every response, so changing them affects
 * the next emission.
 */
package com.lanrevel.auroratools.ui.waterandairreview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkResponse
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.calculateWetBulbTempF
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.RangeEvaluation
import com.lanrevel.auroratools.data.unit.HeHrCalculationRepository
import com.lanrevel.auroratools.data.unit.OperatingLimitsRepository
import com.lanrevel.auroratools.data.unit.OperatingParametersRepository
import com.lanrevel.auroratools.data.unit.WetBulbHrCorrectionFactorRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import kotlinx.coroutines.Dispatchers
import kotlin.math.abs

class WaterAndAirReviewViewModel(application: Application): AndroidViewModel(application) {
    private val db = AuroraToolsDb.getInstance(application)

    private val opParamsRepository = OperatingParametersRepository(db.operatingParametersDao())
    private val opLimitsRepository = OperatingLimitsRepository(db.operatingLimitsDao())
    private val wetBulbHrCorrectionFactorRepository = WetBulbHrCorrectionFactorRepository(db.wetBulbHrCorrectionFactorDao())
    private val heHrCalculationRepository = HeHrCalculationRepository(db.heHrCalculationDao())

    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())
    /**
     * When false, each incoming response is ignored and no new model is emitted.
     */
    var dataUpdatesEnabled = true
    /**
     * Passed to the operating-parameter lookup for every response; a value of exactly 1.5 also
     * switches the HE/HR evaluation to its 1.5 gpm variant.
     */
    var waterFlowGpmPerTon: Double = 3.0

    private val reg = AbcRegisters()
    /**
     * Every register that getWaterAndAirData and the helpers below read from a response is in this
     * list.
     */
    private val registers: List<RegGeneric> = mutableListOf(
            reg.ModeOfOperation(),
            reg.AuroraOutputs(),
            reg.VspControlCompSpeedActual(),
            reg.EnteringWaterTemp(),
            reg.LeavingWaterTemp(),
            reg.WaterFlowRate(),
            reg.HeatOfExtraction(),
            reg.HeatOfRejection(),
            reg.GenTStatRoomTemp(),
            reg.GenTStatRelativeHumidity(),
            reg.LeavingAirTemp()
    )

    private val auroraRegisterLiveData = AuroraRegisterLiveData(registers, ReqSrcTag.WaterAirReview)

    /**
     * switchMap replaces the previous per-response liveData block with a new one on each register
     * update.
     */
    val waterAndAirData: LiveData<WaterAndAirReviewModel> = Transformations.switchMap(auroraRegisterLiveData) { response ->
        getWaterAndAirData(response)
    }

    private fun getWaterAndAirData(response: AidLinkResponse): LiveData<WaterAndAirReviewModel> {
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Each of these early returns ends the block without emitting, so observers keep the
            // last model they received.
            if (!dataUpdatesEnabled) return@liveData
            val registers = response.registerData ?: return@liveData
            if(response.networkException != null) return@liveData

            val globalUnitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()
            // With no stored unit info, the repositories below are queried with an empty model
            // number.
            val modelNum = globalUnitInfo?.modelNumber ?: ""

            val op = opParamsRepository.getOpParamForUnitEwt(modelNum, registers, waterFlowGpmPerTon)
            // Limits depend on the heating/cooling mode text and may be null, in which case the
            // EWT and EAT items fall back to UNKNOWN.
            val opLimits = opLimitsRepository.getOperatingLimitsForMode(registers.ModeOfOperation().textHeatingCoolingOrNull)
            val wsaModel = WaterAndAirReviewModel()

            // Same reversing-valve test as getHeOrHrRegister and evaluateHeHrWithinLimits, so the
            // mode flag and the heat register shown always agree.
            wsaModel.isCoolingMode = registers.AuroraOutputs().RvReversingValve().toBoolean()

            val ewt = registers.EnteringWaterTemp()
            wsaModel.ewt = buildWaterAirReviewItem(ewt, opLimits?.evaluateEnteringWaterTemp(ewt.value()))

            // Items built without an evaluation, such as LWT, flow, humidity and LAT, show
            // RangeEvaluation.UNKNOWN.
            wsaModel.lwt = buildWaterAirReviewItem(registers.LeavingWaterTemp())

            // Null when either water temperature register is disabled; the item then reads "N/A"
            // regardless of the evaluation.
            val dtWater = calcWaterDeltaT(registers)
            wsaModel.dtWater = buildWaterAirReviewItem(dtWater, op?.evaluateWaterTempDelta(dtWater))

            val hehr = getHeOrHrRegister(registers)
            val heHrWithinLimits = evaluateHeHrWithinLimits(registers)
            wsaModel.heHr = buildWaterAirReviewItem(hehr, heHrWithinLimits)

            wsaModel.waterFlowRate = buildWaterAirReviewItem(registers.WaterFlowRate())

            val eat = registers.GenTStatRoomTemp()
            wsaModel.tStatEat = buildWaterAirReviewItem(eat, opLimits?.evaluateEnteringAirDbTemp(eat.value()))

            wsaModel.tStatRelHumid = buildWaterAirReviewItem(registers.GenTStatRelativeHumidity())

            wsaModel.lat = buildWaterAirReviewItem(registers.LeavingAirTemp())

            val dtAir = calcAirDeltaT(registers)
            wsaModel.dtAir = buildWaterAirReviewItem(dtAir, op?.evaluateAirTempDelta(dtAir))

            emit(wsaModel)
        }
    }

    /**
     * Heat of rejection while the reversing valve is on (cooling), heat of extraction otherwise
     */
    private fun getHeOrHrRegister(registers: AbcRegisters): RegGeneric {
        return if (registers.AuroraOutputs().RvReversingValve().toBoolean()) {
            registers.HeatOfRejection()
        } else {
            registers.HeatOfExtraction()
        }
    }

    suspend fun evaluateHeHrWithinLimits(registers: AbcRegisters): RangeEvaluation {
        val globalUnitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()
        val modelNum = globalUnitInfo?.modelNumber ?: ""

        // Exact Double comparison, so only a value assigned as 1.5 selects this variant.
        val use1_5_Gpm = waterFlowGpmPerTon == 1.5

        val hehr = getHeOrHrRegister(registers)
        // The cast throws if this register's value is not a Double.
        val capacity = hehr.value() as Double
        val ewt = registers.EnteringWaterTemp().value()
        val flowRateGpm = registers.WaterFlowRate().value()
        val heatingMode = !registers.AuroraOutputs().RvReversingValve().toBoolean()

        val wbTempF = registers.calculateWetBulbTempF()
        // The correction factor comes from a table looked up by the wet-bulb temperature computed
        // from the current registers.
        val wbFactor = wetBulbHrCorrectionFactorRepository.getByWbTempF(wbTempF).hrCorrectionFactor

        // Heating uses heat-of-extraction coefficients and cooling uses heat-of-rejection ones,
        // both keyed by measured flow and model number; no match yields UNKNOWN.
        val coefficients = when(heatingMode) {
            true -> heHrCalculationRepository.getHeCoefficientsForUnit(flowRateGpm, modelNum)
            false -> heHrCalculationRepository.getHrCoefficientsForUnit(flowRateGpm, modelNum)
        }

        return coefficients?.evaluateActual(capacity, ewt, wbFactor, use1_5_Gpm) ?: RangeEvaluation.UNKNOWN
    }

    private fun calcWaterDeltaT(registers: AbcRegisters): Double? {
        val waterDtPresent = registers.EnteringWaterTemp().isEnabled && registers.LeavingWaterTemp().isEnabled
        val ewt = registers.EnteringWaterTemp().value()
        val lwt = registers.LeavingWaterTemp().value()
        // Example: EWT 50.0 and LWT 44.5 give 5.5. abs gives the same positive result in heating
        // and cooling.
        return if(waterDtPresent) abs(lwt - ewt) else null
    }

    private fun calcAirDeltaT(registers: AbcRegisters): Double? {
        // Only the leaving-air register's enabled flag decides presence. Example: room 72.0 and
        // LAT 95.3 give 23.3.
        val eatPresent = registers.LeavingAirTemp().isEnabled
        val eat = registers.GenTStatRoomTemp().value()
        val lat = registers.LeavingAirTemp().value()
        return if(eatPresent) abs(lat - eat) else null
    }

    /**
     * Used for items that come as RegGeneric
     * @param register The register to be converted
     * @param rangeEval opt the range evaluation to be displayed. Default Unknown
     * @return A WaterAirReviewItem built with RegGeneric register
     */
    private fun buildWaterAirReviewItem(
        register: RegGeneric,
        rangeEval: RangeEvaluation? = null
    ): WaterAirReviewItem {
        // Text comes from the register's own formatting, and a missing evaluation becomes UNKNOWN.
        return WaterAirReviewItem(
            value = register.toText(),
            rangeEval = rangeEval ?: RangeEvaluation.UNKNOWN
        )
    }

    /**
     * Used for calculated values
     * @param valueToEvaluate The value to be put into the text field
     */
    private fun buildWaterAirReviewItem(valueToEvaluate: Double?, rangeEval: RangeEvaluation? = null): WaterAirReviewItem {
        return if(valueToEvaluate == null) {
            // A null value shows "N/A" and discards any evaluation passed in.
            WaterAirReviewItem("N/A")
        } else {
            // One decimal place, so 5.46 becomes "5.5"; String.format uses the default locale, so
            // the separator may be a comma.
            val text = String.format("%.1f", valueToEvaluate)
            // Without an evaluation, the item takes its constructor's default range evaluation.
            if (rangeEval == null) WaterAirReviewItem(text) else WaterAirReviewItem(text, rangeEval)
        }
    }
}
