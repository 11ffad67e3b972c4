/*
 * Holds one row of operating limits for a unit at a given speed, mode, entering water temperature
 * and water flow, and classifies measured readings against those limits. Five of the six evaluate
 * methods pass their reading and limits to getRangeEvaluation. That function gives UNKNOWN for a
 * null reading and otherwise low, high or within range. The two temperature-delta checks compare
 * absolute values, and subcooling uses its own negated comparison. The range-text properties show
 * the limits as whole numbers, and the temperature deltas get a sign chosen by mode.
 */
package com.lanrevel.auroratools.data.unit

import com.lanrevel.auroratools.data.RangeEvaluation
import kotlin.math.absoluteValue

data class OperatingParametersModel(
    var opParamsId: Int,
    var opParamsTableId: Int,
    var speed: Int,
    var mode: String,
    var ewtF: Double,
    var waterFlowGpmTon: Double,
    var waterFlow: Double?,

    var suctionPressurePsigMin: Double,
    var suctionPressurePsigMax: Double,
    var dischargePressurePsigMin: Double,
    var dischargePressurePsigMax: Double,
    var superheatMin: Double,
    var superheatMax: Double,
    var subcoolingMin: Double,
    var subcoolingMax: Double,
    var waterTempDeltaAbsFMin: Double,
    var waterTempDeltaAbsFMax: Double,
    var airTempDeltaAbsFDbMin: Double,
    var airTempDeltaAbsFDbMax: Double,
) {
    fun evaluateSuctionPressure(suctionPressure: Double?): RangeEvaluation =
        getRangeEvaluation(suctionPressure, suctionPressurePsigMin, suctionPressurePsigMax)
    fun evaluateDischargePressure(dischargePressure: Double?): RangeEvaluation =
        getRangeEvaluation(dischargePressure, dischargePressurePsigMin, dischargePressurePsigMax)
    fun evaluateSuperheat(superheat: Double?): RangeEvaluation =
        getRangeEvaluation(superheat, superheatMin, superheatMax)
    fun evaluateWaterTempDelta(waterTempDelta: Double?): RangeEvaluation {
        // The reading and both limits are made absolute, so the sign of the delta is ignored; for
        // example, a reading of -8.5 against limits 6 and 10 is within range.
        return getRangeEvaluation(waterTempDelta?.absoluteValue, waterTempDeltaAbsFMin.absoluteValue, waterTempDeltaAbsFMax.absoluteValue)
    }
    fun evaluateAirTempDelta(airTempDelta: Double?): RangeEvaluation {
        return getRangeEvaluation(airTempDelta?.absoluteValue, airTempDeltaAbsFDbMin.absoluteValue, airTempDeltaAbsFDbMax.absoluteValue)
    }
    // Subcooling is compared as a negative value against the negated limits.
    fun evaluateSubcooling(subcooling: Double?): RangeEvaluation {
        return when{
            subcooling == null -> RangeEvaluation.UNKNOWN
            // Worked case with limits 5 and 15: a reading of -3 is above -5, so it is low; -20 is
            // below -15, so it is high; any positive reading is also low.
            subcooling > -subcoolingMin.absoluteValue -> RangeEvaluation.OUT_OF_RANGE_LOW
            subcooling < -subcoolingMax.absoluteValue -> RangeEvaluation.OUT_OF_RANGE_HIGH
            else -> RangeEvaluation.WITHIN_RANGE
        }
    }

    /**
     * Both bounds are inclusive, so a reading exactly equal to evalMin or evalMax counts as within
     * range.
     */
    private fun getRangeEvaluation(actual: Double?, evalMin: Double, evalMax: Double): RangeEvaluation {
        return when {
            actual == null -> RangeEvaluation.UNKNOWN
            actual < evalMin -> RangeEvaluation.OUT_OF_RANGE_LOW
            actual > evalMax -> RangeEvaluation.OUT_OF_RANGE_HIGH
            else -> RangeEvaluation.WITHIN_RANGE
        }
    }

    // Return the ranges as formatted text.
    val suctionPressurePsigRangeText get() = "${suctionPressurePsigMin.toInt()} to ${suctionPressurePsigMax.toInt()}"
    /**
     * toInt truncates toward zero, so a limit of 45.8 is shown as 45.
     */
    val dischargePressurePsigRangeText get() = "${dischargePressurePsigMin.toInt()} to ${dischargePressurePsigMax.toInt()}"
    val superheatRangeText get() = "${superheatMin.toInt()} to ${superheatMax.toInt()}"
    /**
     * The stored limits are shown as they are, without the negation that evaluateSubcooling
     * applies.
     */
    val subcoolingRangeText get() = "${subcoolingMin.toInt()} to ${subcoolingMax.toInt()}"
    val waterTempDeltaAbsFRangeText: String get() {
        // The mode is compared without regard to case, and any mode other than cooling gets a
        // minus sign; for example, cooling with limits 8 and 12 shows "+8 to +12".
        val sign = if (mode.lowercase() == "cooling") "+" else "-"
        return "$sign${waterTempDeltaAbsFMin.toInt()} to $sign${waterTempDeltaAbsFMax.toInt()}"
    }
    val airTempDeltaAbsDbRangeText: String get() {
        // The signs here are the reverse of the water delta's signs: cooling shows a minus sign
        // and other modes show a plus sign.
        val sign = if (mode.lowercase() == "cooling") "-" else "+"
        return "$sign${airTempDeltaAbsFDbMin.toInt()} to $sign${airTempDeltaAbsFDbMax.toInt()}"
    }

}
