package com.lanrevel.auroratools.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ChargeAssistScShParamsDao {
    /**
     * Superheat and subcooling goals of the unit (first six characters of the model number) for a
     * mode, at the table EWT nearest to enteringWaterTempF; on equal distance the higher EWT wins.
     */
    @Query("""
        SELECT *
        FROM charge_assist_sc_sh_params
        WHERE unit = substr(upper(:modelNumber), 0, 7)
          AND mode = :mode
        ORDER BY abs(entering_water_temp_f - :enteringWaterTempF), entering_water_temp_f DESC
        LIMIT 1
    """)
    suspend fun getGoalData(modelNumber: String, mode: String, enteringWaterTempF: Double): ChargeAssistScShParamsModel?
}
