package com.lanrevel.auroratools.data.unit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanrevel.auroratools.data.RangeEvaluation

@Entity(tableName = "operatingLimits")
data class OperatingLimitsModel(  @PrimaryKey(autoGenerate = false) val id: Long,
                                  @ColumnInfo(name = "mode") val mode: String,
                                  @ColumnInfo(name = "ambientTempMinF") val ambientAirMinTempF: Double,
                                  @ColumnInfo(name = "ambientTempMaxF") val ambientAirMaxTempF: Double,
                                  @ColumnInfo(name = "ambientTempRatedF") val ambientAirRatedTempF: Double,

                                  @ColumnInfo(name = "eatMinDbF") val enteringAirMinTempF: Double,
                                  @ColumnInfo(name = "eatMaxDbF") val enteringAirDbMaxTempF: Double,
                                  @ColumnInfo(name = "eatMaxWbF") val enteringAirWbMaxTempF: Double,
                                  @ColumnInfo(name = "eatRatedDbF") val enteringAirDbRatedTempF: Double,
                                  @ColumnInfo(name = "eatRatedWbF") val enteringAirWbRatedTempF: Double,

                                  @ColumnInfo(name = "ewtMinF") val enteringWaterMinTempF: Double,
                                  @ColumnInfo(name = "ewtMaxF") val enteringWaterMaxTempF: Double,
                                  @ColumnInfo(name = "ewtNormalMinF") val enteringWaterNormalMinTempF: Double,
                                  @ColumnInfo(name = "ewtNormalMaxF") val enteringWaterNormalMaxTempF: Double
) {
     /**
      * Checks against the full min/max limits, not the ewtNormal ones.
      */
     fun evaluateEnteringWaterTemp(ewt: Double?) : RangeEvaluation {
         return getRangeEvaluation(ewt, enteringWaterMinTempF, enteringWaterMaxTempF)
     }

     /**
      * Uses the dry-bulb maximum; the wet-bulb limit is not consulted.
      */
     fun evaluateEnteringAirDbTemp(eat: Double?) : RangeEvaluation {
         return getRangeEvaluation(eat, enteringAirMinTempF, enteringAirDbMaxTempF)
    }

    /**
     * Bounds are inclusive: a reading equal to evalMin or evalMax is WITHIN_RANGE. With min 30 and
     * max 90, 90.0 is within range and 90.1 is high. Null is checked first, so a missing reading
     * is UNKNOWN rather than compared.
     */
    private fun getRangeEvaluation(actual: Double?, evalMin: Double, evalMax: Double): RangeEvaluation {
        return when {
            actual == null -> RangeEvaluation.UNKNOWN
            actual < evalMin -> RangeEvaluation.OUT_OF_RANGE_LOW
            actual > evalMax -> RangeEvaluation.OUT_OF_RANGE_HIGH
            else -> RangeEvaluation.WITHIN_RANGE
        }
    }

}
