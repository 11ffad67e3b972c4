/*
 * Checks a measured heat-of-extraction or heat-of-rejection value against a floor taken from a
 * quadratic in entering water temperature. `evaluateActual` calls `calculateHeHrValue`, scales the
 * result by 1000 and by a loop-dependent fraction, then compares.
 */
package com.lanrevel.auroratools.data.unit

import com.lanrevel.auroratools.data.RangeEvaluation
import kotlin.math.pow

data class HeHrCalculationModel(
    val id: Int,
    val heHrEqTableId: Int,
    val heHr: String,
    val gpm: Double,
    val quadraticCoefficient: Double,
    val linearCoefficient: Double,
    val constant: Double
) {
    // Fraction of the calculated value that the actual value must reach
    private val openLoopMinimum = 0.85
    private val closedLoopMinimum = 0.83

    fun evaluateActual(actualHeOrHr: Double, ewt: Double, wetBulbCorrectionFactor: Double, isOpenLoop: Boolean) : RangeEvaluation {
        val minimum = if (isOpenLoop) openLoopMinimum else closedLoopMinimum
        val calc = calculateHeHrValue(ewt, wetBulbCorrectionFactor)
        // For example, with a calc of 50 and an open loop, the floor is 50 × 1000 × 0.85 = 42500.
        val adjusted = calc * 1000 * minimum
        return when {
            // Reaching the floor exactly counts as in range, and no high-side result exists.
            actualHeOrHr >= adjusted -> { RangeEvaluation.WITHIN_RANGE }
            else -> { RangeEvaluation.OUT_OF_RANGE_LOW
            } }
    }

    private fun calculateHeHrValue(ewt: Double, wetBulbCorrectionFactor: Double): Double {
        val calculation = (quadraticCoefficient * ewt.pow(2)) + (linearCoefficient * ewt) + constant
        // The match ignores case, so only "he" skips the factor; any other text, "hr" included, is
        // multiplied by it.
        return when(heHr.lowercase()) {
            "he" -> calculation
            else-> calculation * wetBulbCorrectionFactor
        }
    }
}
