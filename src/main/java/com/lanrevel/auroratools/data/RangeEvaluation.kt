package com.lanrevel.auroratools.data

/**
 * Result of checking a reading against a min/max range. UNKNOWN means the reading or a limit was
 * missing, so no comparison was made.
 */
enum class RangeEvaluation {
    WITHIN_RANGE,
    OUT_OF_RANGE_LOW,
    OUT_OF_RANGE_HIGH,
    UNKNOWN
}
