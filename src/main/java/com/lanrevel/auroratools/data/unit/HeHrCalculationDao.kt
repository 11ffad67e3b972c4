package com.lanrevel.auroratools.data.unit

import androidx.room.Dao
import androidx.room.Query

@Dao
interface HeHrCalculationDao {
    /**
     * Coefficients of the unit's HE or HR equation for the flow nearest to gpm; on equal distance
     * the higher flow wins.
     */
    @Query("""
        SELECT *
        FROM he_hr_calculations
        WHERE he_hr = :heHr
          AND he_hr_eq_table_id = ( SELECT u.he_hr_calculation FROM unit_types u WHERE unit = substr(:unit, 0, 7) )
        ORDER BY abs(gpm - :gpm), gpm DESC
    """)
    suspend fun getCoefficientsForUnit(gpm: Double, heHr: String, unit: String): HeHrCalculationModel?
}
