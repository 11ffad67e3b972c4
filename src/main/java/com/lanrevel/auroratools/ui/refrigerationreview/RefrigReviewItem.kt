/*
 * Pairs a reading's text with its range evaluation and derives a Yes, No or N/A label from that
 * evaluation.
 */
package com.lanrevel.auroratools.ui.refrigerationreview

import com.lanrevel.auroratools.data.RangeEvaluation

data class RefrigReviewItem(
    var value: String? = null,
    var rangeEval: RangeEvaluation = RangeEvaluation.UNKNOWN
    ) {
    val withinLimitsText: String
        get() {
            // Any evaluation besides UNKNOWN and WITHIN_RANGE shows No.
            when (rangeEval) {
                RangeEvaluation.UNKNOWN -> return "N/A"
                RangeEvaluation.WITHIN_RANGE -> return "Yes"
                else -> return "No"
            }
        }
}
