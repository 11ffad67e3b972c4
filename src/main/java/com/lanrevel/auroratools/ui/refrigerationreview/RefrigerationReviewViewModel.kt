/*
 * Reads a fixed set of unit registers through AuroraRegisterLiveData and turns each response into
 * a RefrigerationReviewData for the screen. Each response is switch-mapped into a liveData block
 * running on the IO dispatcher. That block looks up the stored model number, fetches operating
 * parameters for the current readings and flow rate, then formats each reading and attaches a
 * range evaluation where one exists. dataUpdatesEnabled and waterFlowGpmPerTon are read inside
 * each block, so changes to them apply from the next response on.
 */
package com.lanrevel.auroratools.ui.refrigerationreview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkResponse
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.RangeEvaluation
import com.lanrevel.auroratools.data.unit.OperatingParametersRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import kotlinx.coroutines.Dispatchers

class RefrigerationReviewViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)
    private val opParamsRepository = OperatingParametersRepository(db.operatingParametersDao())
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())

    /**
     * When false, each response is dropped without emitting, so the screen keeps the last data it
     * received.
     */
    var dataUpdatesEnabled = true

    /**
     * Passed to the operating-parameter lookup on every response; it starts at 3.0.
     */
    var waterFlowGpmPerTon: Double = 3.0

    private val reg = AbcRegisters()

    /**
     * Every register read in getRefrigerationData and getLiquidLineTemp appears in this list.
     */
    private val registers: List<RegGeneric> =
        mutableListOf<RegGeneric>(
            reg.ModeOfOperation(),
            reg.VspControlCompSpeedActual(),
            reg.EnteringWaterTemp(),
            reg.SuctionLineTemp(),
            reg.SuctionPressure(),
            reg.EvaporatorTemp(),
            reg.Superheat(),
            reg.DischargePressure(),
            reg.CondenserTemp(),
            reg.HeatingLiquidLineTemp(),
            reg.FreezeDetection1InputReading(),
            reg.ScHtgClgSubcooling()
        )
    private val auroraRegisterLiveData = AuroraRegisterLiveData(registers,
        ReqSrcTag.RefrigReview
    )

    /**
     * switchMap drops the previous inner liveData when a new response arrives, so a slow lookup
     * for an older response stops feeding refrigerationData.
     */
    val refrigerationData: LiveData<RefrigerationReviewData> = Transformations.switchMap(auroraRegisterLiveData) {
        resp -> getRefrigerationData(resp)
    }

    private fun getRefrigerationData(resp: AidLinkResponse): LiveData<RefrigerationReviewData>  =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Returning without emit leaves the previously emitted value in place.
            if (!dataUpdatesEnabled) return@liveData
            val registerData = resp.registerData
            // A network error or missing register data likewise emits nothing.
            if (resp.networkException != null || registerData == null) return@liveData

            // The mode text can be null, and it is passed to RefrigReviewItem unchanged.
            val modeText = registerData.ModeOfOperation().textHeatingCoolingOrNull?.capitalize()

            val globalUnitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()
            // With no stored unit info the model number is empty. The lookup still runs, and if it
            // yields null, every evaluated item falls back to UNKNOWN.
            val modelNum = globalUnitInfo?.modelNumber ?: ""
            val opParams = opParamsRepository.getOpParamForUnitEwt(modelNum, registerData, waterFlowGpmPerTon)

            val data = RefrigerationReviewData().apply {
                mode = RefrigReviewItem(modeText)
                suctionTemp = buildRefrigReviewItem(registerData.SuctionLineTemp())
                // run lets the same register supply both the displayed text and the value that is
                // evaluated.
                registerData.SuctionPressure().run {
                    suctionPressure = buildRefrigReviewItem(this,
                        opParams?.evaluateSuctionPressure(this.value()))
                }
                // The saturated temperatures and the suction temperature have no range check, so
                // they always get UNKNOWN.
                saturatedEvaporator = buildRefrigReviewItem(registerData.EvaporatorTemp())
                registerData.Superheat().run {
                    superheat = buildRefrigReviewItem(this,
                        opParams?.evaluateSuperheat(this.value()))
                }
                registerData.DischargePressure().run {
                    dischargePressure = buildRefrigReviewItem(this,
                        opParams?.evaluateDischargePressure(this.value()))
                }
                saturatedCondenser = buildRefrigReviewItem(registerData.CondenserTemp())
                // The liquid line item is built from text alone, with no evaluation.
                liquidLineTemp = RefrigReviewItem(getLiquidLineTemp(registerData))
                registerData.ScHtgClgSubcooling().run {
                    subcooling = buildRefrigReviewItem(this,
                        opParams?.evaluateSubcooling(this.value()))
                }
            }
            emit(data)
        }

    /**
     * Cooling is checked first: cooling shows the freeze-detection reading, heating shows the
     * heating liquid-line temperature, and any other mode shows "N/A".
     */
    private fun getLiquidLineTemp(abcRegisters: AbcRegisters): String {
        return when {
            abcRegisters.ModeOfOperation().isCooling() -> {
                abcRegisters.FreezeDetection1InputReading().toText()
            }
            abcRegisters.ModeOfOperation().isHeating() -> {
                abcRegisters.HeatingLiquidLineTemp().toText()
            }
            else -> {
                "N/A"
            }
        }
    }

    /**
     * A missing evaluation and a null opParams both end as UNKNOWN, so an item with no range check
     * looks the same as one with no parameters.
     */
    private fun buildRefrigReviewItem(reg: RegGeneric,
                                      rangeEval: RangeEvaluation? = null): RefrigReviewItem =
        RefrigReviewItem(reg.toText(), rangeEval ?: RangeEvaluation.UNKNOWN)
}
