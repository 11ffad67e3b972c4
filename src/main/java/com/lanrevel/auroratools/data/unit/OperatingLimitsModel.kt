/*
 * Holds one stored set of temperature limits, tagged with a mode, and classifies a reading against
 * those limits. Each public evaluate method picks a min/max pair of columns and passes it to one
 * shared check. That check returns UNKNOWN for a missing reading, and otherwise low, high or
 * within range.
 */
package com.lanrevel.auroratools.data.unit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanrevel.auroratools.data.RangeEvaluation

/**
 * The id must be supplied by whoever inserts the row, since autoGenerate is false.
 */
@Entity(tableName = "operating_limits")
data class OperatingLimitsModel(  @PrimaryKey(autoGenerate = false) val id: Long,
                                  @ColumnInfo(name = "mode") val mode: String,
                                  @ColumnInfo(name = "ambient_air_min_temp_f") val ambientAirMinTempF: Double,
                                  @ColumnInfo(name = "ambient_air_max_temp_f") val ambientAirMaxTempF: Double,
                                  @ColumnInfo(name = "ambient_air_rated_temp_f") val ambientAirRatedTempF: Double,

                                  @ColumnInfo(name = "entering_air_min_temp_f") val enteringAirMinTempF: Double,
                                  @ColumnInfo(name = "entering_air_db_max_temp_f") val enteringAirDbMaxTempF: Double,
                                  @ColumnInfo(name = "entering_air_wb_max_temp_f") val enteringAirWbMaxTempF: Double,
                                  @ColumnInfo(name = "entering_air_db_rated_temp_f") val enteringAirDbRatedTempF: Double,
                                  @ColumnInfo(name = "entering_air_wb_rated_temp_f") val enteringAirWbRatedTempF: Double,

                                  @ColumnInfo(name = "entering_water_min_temp_f") val enteringWaterMinTempF: Double,
                                  @ColumnInfo(name = "entering_water_max_temp_f") val enteringWaterMaxTempF: Double,
                                  @ColumnInfo(name = "entering_water_normal_min_temp_f") val enteringWaterNormalMinTempF: Double,
                                  @ColumnInfo(name = "entering_water_normal_max_temp_f") val enteringWaterNormalMaxTempF: Double
) {
     // Checks against the full entering-water min and max columns; the normal min and max columns
     // are not used here.
     fun evaluateEnteringWaterTemp(ewt: Double?) : RangeEvaluation {
         return getRangeEvaluation(ewt, enteringWaterMinTempF, enteringWaterMaxTempF)
     }

     // The dry-bulb check pairs the shared entering-air minimum with the dry-bulb maximum;
     // wet-bulb limits are not consulted.
     fun evaluateEnteringAirDbTemp(eat: Double?) : RangeEvaluation {
         return getRangeEvaluation(eat, enteringAirMinTempF, enteringAirDbMaxTempF)
    }

    // Both bounds are inclusive: with min 30 and max 90, a reading of 90 is WITHIN_RANGE while
    // 90.1 is OUT_OF_RANGE_HIGH.
    private fun getRangeEvaluation(actual: Double?, evalMin: Double, evalMax: Double): RangeEvaluation {
        return when {
            // Null is tested first, so the later comparisons work on the smart-cast non-null
            // value.
            actual == null -> RangeEvaluation.UNKNOWN
            actual < evalMin -> RangeEvaluation.OUT_OF_RANGE_LOW
            actual > evalMax -> RangeEvaluation.OUT_OF_RANGE_HIGH
            else -> RangeEvaluation.WITHIN_RANGE
        }
    }

}
