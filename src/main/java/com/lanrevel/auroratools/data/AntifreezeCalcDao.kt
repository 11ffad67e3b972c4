/*
 * Declares Room queries over the antifreeze_calc table, each limited to one antifreeze type. Two
 * suspend lookups return the single closest row, and one returns every row of the type.
 */
package com.lanrevel.auroratools.data

import androidx.room.Dao
import androidx.room.Query

/**
 * Lookups take the table's loop temperature nearest to loopTempF, then the row nearest to the
 * reading at that temperature.
 */
@Dao
interface AntifreezeCalcDao {
    /**
     * With loopTempF 60, a row at 60°F whose density is off by 0.01 beats a row at 61°F with an
     * exact density match, because the temperature distance (0 against 1) sorts first.
     */
    @Query("""
        SELECT *
        FROM antifreeze_calc
        WHERE antifreeze_type = :antifreezeType
        ORDER BY abs(loop_temp_f - :loopTempF), abs(specific_density - :hydrometerReading)
        LIMIT 1
    """)
    suspend fun getByHydrometerReading(antifreezeType: String, loopTempF: Double, hydrometerReading: Double): AntifreezeCalcModel

    @Query("""
        SELECT *
        FROM antifreeze_calc
        WHERE antifreeze_type = :antifreezeType
        ORDER BY abs(loop_temp_f - :loopTempF), abs(freeze_point_temp_f - :freezePoint)
        LIMIT 1
    """)
    suspend fun getByFreezePoint(antifreezeType: String, loopTempF: Double, freezePoint: Double): AntifreezeCalcModel

    @Query("""
        SELECT *
        FROM antifreeze_calc
        WHERE antifreeze_type = :antifreezeType
        ORDER BY loop_temp_f, solution_by_vol_percent
    """)
    suspend fun getRecordsForAntifreezeType(antifreezeType: String): List<AntifreezeCalcModel>
}
