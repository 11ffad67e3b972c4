/*
 * Room queries over operating_parameters: all rows as LiveData, one unit's rows reached through
 * unit_types.op_params, and the one row of a unit nearest a given ewt_f. Every lookup by model
 * upper-cases the model first, so letter case in the model string does not matter.
 */
package com.lanrevel.auroratools.data.unit

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface OperatingParametersDao {
    @Query("SELECT * FROM operating_parameters")
    fun getOpParamsLiveData(): LiveData<List<OperatingParametersModel>>

    /**
     * SQLite counts from 1, so substr starting at 0 with length 7 keeps six characters, e.g.
     * "abc123xyz" becomes "ABC123".
     */
    @Query("""
        SELECT operating_parameters.*
        FROM unit_types
        LEFT JOIN operating_parameters ON operating_parameters.op_params_table_id = unit_types.op_params
        WHERE unit = substr(upper(:model), 0, 7)
        ORDER BY speed, mode, ewt_f, water_flow_gpm_ton
    """)
    suspend fun getOpParamsForUnit(model: String): List<OperatingParametersModel>

    /**
     * The row nearest to ewt_f for the given model, speed, mode and flow; on equal distance the
     * higher ewt_f wins.
     */
    @Query("""
        SELECT op_params.*
        FROM unit_types
        LEFT JOIN operating_parameters op_params ON op_params.op_params_table_id = unit_types.op_params
        WHERE unit_types.unit = substr(upper(:model), 0, 7)
          AND op_params.mode = :mode
          AND op_params.water_flow_gpm_ton = :gpm_per_ton
          AND op_params.speed = :speed
        ORDER BY abs(op_params.ewt_f - :ewt_f), op_params.ewt_f DESC
        LIMIT 1
    """)
    /**
     * Example: with ewt_f rows 30 and 50, a request of 40 is 10 away from both, so the 50 row is
     * returned.
     */
    suspend fun getOpParamForUnitEwt(model: String, speed: Int, mode: String, ewt_f: Double, gpm_per_ton: Double): OperatingParametersModel?
}
