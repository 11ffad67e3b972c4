/*
 * Holds the shared state of the charge-assist screens as LiveData and works out refrigerant charge
 * figures. calculateChargeData runs on the IO dispatcher. It reads the stored unit info and parses
 * its model number. It then looks up a line set size record, adds the charge from
 * calcLineSetCharge, and posts the result, or null, to chargeData. Figures are converted using
 * whatever showUnitsLbs holds at the time of each conversion. doContinue and timerFinished are
 * LiveEvent one-shot events, while the other holders keep their last value.
 */
package com.lanrevel.auroratools.ui.chargeassist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.LineSetSizesModel
import com.lanrevel.auroratools.data.LineSetSizesRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.extensions.ozToPounds
import com.lanrevel.auroratools.extensions.round
import com.lanrevel.auroratools.ui.chargeassist.chargecalculator.ChargeCalculatorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ChargeAssistViewModel(application: Application) : AndroidViewModel(application) {
    private val db = AuroraToolsDb.getInstance(application)
    private val lineSetSizesRepository = LineSetSizesRepository(db.lineSetSizesDao())
    internal val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())

    // Data to display
    private val _showUnitsLbs = MutableLiveData<Boolean>().also { it.value = false }
    /**
     * Starts as false, so figures are shown in ounces until updateUnits changes it.
     */
    val showUnitsLbs: LiveData<Boolean> = _showUnitsLbs

    // After clicking on continue button
    private val _doContinue = LiveEvent<Boolean>()
    val doContinue: LiveData<Boolean> = _doContinue

    // Charge calculator data
    internal val _chargeData = MutableLiveData<ChargeCalculatorData>()
    val chargeData: LiveData<ChargeCalculatorData> = _chargeData

    // Charge Assist
    private val _timerFinished = LiveEvent<Boolean>()
    val timerFinished: LiveData<Boolean> = _timerFinished

    private val _timerTickMsTillFinished = MutableLiveData<Long>()

    // Error Messages
    internal val _maxLinesetLengthMessageLiveData = MutableLiveData<String>()
    val maxLineSetLengthMessage: LiveData<String> = _maxLinesetLengthMessageLiveData


    /**
     * postValue applies the change on the main thread later, so a calculation that is already
     * running may still read the old unit setting.
     */
    fun updateUnits(usePounds: Boolean) {
        _showUnitsLbs.postValue(usePounds)
    }

    fun doChargeCalculatorContinue() {
        _doContinue.postValue(true)
    }

    /**
     *
     * Calculate and display charge data given this UI
     *
     */
    fun calculateChargeData(inRefrigerantType: String, inLiquidLineDiameter: String, inLiquidLineLength: Int) = viewModelScope.launch(Dispatchers.IO) {
        val globalUnitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()
        // If no unit info, model number or parsed unit exists, the coroutine ends without posting
        // anything, and chargeData keeps its previous value.
        val modelNumber = globalUnitInfo?.modelNumber ?: return@launch
        val nomenclatureData = NomenclatureData(modelNumber)
        val unit = nomenclatureData.unit ?: return@launch

        // Converts ounces to pounds only when showUnitsLbs is true, then applies round(1) in both
        // cases.
        fun Double.convert(): Double = (if(_showUnitsLbs.value == true) ozToPounds(this) else this).round(1)
        //Warn if line set length exceeds the limit
        _maxLinesetLengthMessageLiveData.postValue(if (inLiquidLineLength > MAX_LINESET_LENGTH) "Total Line Set Length should not exceed $MAX_LINESET_LENGTH feet for this unit" else "")

        // Takes the characters at indexes 3, 4 and 5. This throws if the model number has fewer
        // than six characters.
        val splitModelNumber = unit.modelNumber.slice(3..5)
        val is7Series = unit.is7Series()
        val lineSetSizes = getLineSetSizeRecord(splitModelNumber, is7Series)

        var chargeData: ChargeCalculatorData? = null
        if (lineSetSizes != null) {
            chargeData = ChargeCalculatorData()
            val chargeAmtWithMatchedAirHandlerInOz = lineSetSizes.chargeAmtWithMatchedAirHandlerOz.convert()
            val splitFactoryChargeInOz = lineSetSizes.splitFactoryChargeOz.convert()
            // An unknown refrigerant or diameter makes calcLineSetCharge throw, which ends the
            // coroutine before anything is posted.
            val lineSetCharge = calcLineSetCharge(inRefrigerantType, inLiquidLineDiameter, inLiquidLineLength).convert()
            // Every term has already been converted. In ounces, a matched charge of 100, a split
            // factory charge of 80 and 3/8 line at 30 ft (15) give a total of 115, an air handler
            // charge of 20 and an additional charge of 35.
            val totalCharge = chargeAmtWithMatchedAirHandlerInOz + lineSetCharge

            val airHandlerChargeInOz = chargeAmtWithMatchedAirHandlerInOz - splitFactoryChargeInOz
            val additionalChargeRequired = totalCharge - splitFactoryChargeInOz

            chargeData.apply {
                outputAirHandlerModel = "${lineSetSizes.airHandler}..."
                outputSplitShipCharge = splitFactoryChargeInOz
                outputLineSetCharge = lineSetCharge
                outputAhCharge = airHandlerChargeInOz
                outputTotalCharge = totalCharge
                outputAdditionalCharge = additionalChargeRequired
                totalLineSetLength = "$inLiquidLineLength ft"
            }

            Timber.d(chargeData.toString())
        }
        // Null is posted when no record matches, so observers must handle a null value.
        _chargeData.postValue(chargeData)
    }

    /** Fetch current line set size record */
    internal suspend fun getLineSetSizeRecord(splitModelNumber: String, is7Series: Boolean): LineSetSizesModel? {
        return lineSetSizesRepository.getRecord(splitModelNumber, is7Series)
    }

    /** Calculate line set charge in ozs */
    internal fun calcLineSetCharge(inRefrigerantType: String, inLiquidLineDiameter: String, inLiquidLineLength: Int): Double {
        // Gives ounces per foot of liquid line, keyed by the exact diameter strings. For example,
        // "1/2" at 20 ft gives 20.0.
        val r410AChargeMultiplier = mapOf(
            Pair<String, Double>("3/8", 0.5),
            Pair("1/2", 1.0)
        )
        val refrigerantChargeMultiplier = mapOf(Pair("R410A", r410AChargeMultiplier))
        // Both keys must match exactly, for example "R410A" and "3/8". Any other pair yields null
        // and leads to the exception below.
        val lineDiaChargeMultiplier = refrigerantChargeMultiplier[inRefrigerantType]?.get(inLiquidLineDiameter)
        if (lineDiaChargeMultiplier != null) {
            return lineDiaChargeMultiplier * inLiquidLineLength
        } else {
            throw NoSuchElementException("A multiplier could not be determined for given refrigerant ($inRefrigerantType) and liquid line diameter ($inLiquidLineDiameter).")
        }
    }

    companion object {
        // Maximum total line set length in feet
        private const val MAX_LINESET_LENGTH = 80
    }
}
