/*
 * Room access to the auto_diagnosis table: rows are inserted one at a time, cleared together,
 * observed in id order, or reduced to the distinct causes that fit a set of symptoms.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AutoDiagnosisDao {
    @Insert
    suspend fun insert(autoDiagnosisItem: AutoSymptomDiagnosisModel)

    /**
     * This call is neither suspend nor LiveData, so unless the database allows main-thread
     * queries, Room rejects a call made on the main thread; run it on a background thread.
     */
    @Query("DELETE FROM auto_diagnosis")
    fun deleteAll()

    @Query("SELECT * FROM auto_diagnosis ORDER BY id ASC")
    fun getAutoDiagnosisItems(): LiveData<List<AutoSymptomDiagnosisModel>>

    /**
     * Distinct causes whose symptoms match every given symptom; a null symptom matches anything.
     */
    @Query("""
        SELECT distinct possible_cause
        FROM auto_diagnosis
        WHERE (head_pressure = lower(:headPressure)
               OR :headPressure IS NULL)
          AND (suction_pressure = lower(:suctionPressure)
               OR :suctionPressure IS NULL)
          AND (compressor_amp_draw = lower(:compressorAmpDraw)
               OR :compressorAmpDraw IS NULL)
          AND (superheat = lower(:superheat)
               OR :superheat IS NULL)
          AND (subcooling = lower(:subcooling)
               OR :subcooling IS NULL)
          AND (air_temp_differential = lower(:airTempDiff)
               OR :airTempDiff IS NULL)
          AND (water_temp_differential = lower(:waterTempDiff)
               OR :waterTempDiff IS NULL)
               """)
    /**
     * lower() applies only to the argument, so "High" matches a stored "high" but never a stored
     * "High"; all nulls return every cause.
     */
    suspend fun getDiagnosisItemsFiltered(
        headPressure: String?,
        suctionPressure: String?,
        compressorAmpDraw: String?,
        superheat: String?,
        subcooling: String?,
        airTempDiff: String?,
        waterTempDiff: String?
    ): List<String>
}
