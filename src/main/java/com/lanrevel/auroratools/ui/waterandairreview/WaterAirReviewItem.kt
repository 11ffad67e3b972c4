/*
 * Holds one reviewed reading and turns its range evaluation into a Yes, No or N/A label.
 */
package com.lanrevel.auroratools.ui.waterandairreview

import com.lanrevel.auroratools.data.RangeEvaluation

data class WaterAirReviewItem(
    var value: String? = null,
    var rangeEval: RangeEvaluation = RangeEvaluation.UNKNOWN
) {
    val withinLimitsText: String get() {
        // Every evaluation other than UNKNOWN or WITHIN_RANGE reads as "No".
        return when (rangeEval) {
            RangeEvaluation.UNKNOWN -> "N/A"
            RangeEvaluation.WITHIN_RANGE -> "Yes"
            else -> "No"
        }
    }
}
