package com.lanrevel.auroratools.data.unit

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WetBulbHrCorrectionFactorDao {
    /**
     * The factor of the wet-bulb temperature nearest to wbTempF; on equal distance the higher
     * temperature wins.
     */
    @Query("""
        SELECT *
        FROM wet_bulb_hr_correction_factors
        ORDER BY abs(entering_air_wb_temp_f - :wbTempF), entering_air_wb_temp_f desc
        LIMIT 1
    """)
    suspend fun getByWbTempF(wbTempF: Double): WetBulbHrCorrectionFactorModel?
}
