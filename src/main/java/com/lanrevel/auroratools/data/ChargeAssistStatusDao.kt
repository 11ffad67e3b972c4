/*
 * Reads and changes charge_assist_status, whose rows carry a step number, a timestamp and flags
 * for step completion and evaluation data. The "current" reads and writes find their row through
 * max(timestamp). The evaluation reads filter on has_data_for_eval = 1.
 */
package com.lanrevel.auroratools.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Status rows of an Active Charge Assist run. "Current" is the row with the newest timestamp.
 */
@Dao
abstract class ChargeAssistStatusDao {
    /**
     * REPLACE deletes a row that collides on a key or unique constraint and inserts the new one,
     * so a duplicate insert never throws.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(chargeAssistStatusItem: ChargeAssistStatusModel)

    /**
     * This sets step_complete on every row, whatever its step.
     */
    @Query("""
        UPDATE charge_assist_status
        SET step_complete = 1
    """)
    abstract suspend fun setAllComplete()

    /**
     * On an empty table max() is NULL and nothing matches. If several rows share the newest
     * timestamp, all of them are flagged.
     */
    @Query("""
        UPDATE charge_assist_status
        SET has_data_for_eval = 1
        WHERE timestamp = (select max(timestamp) from charge_assist_status)
    """)
    abstract suspend fun setCurrentStatusHasDataForEval()

    @Query("""
        UPDATE charge_assist_status
        SET step_complete = 1
        WHERE timestamp = (select max(timestamp) from charge_assist_status)
    """)
    abstract suspend fun setStepCompleteForCurrentStatus()

    @Query("""
        DELETE
        FROM charge_assist_status
        WHERE step_number = :stepToDelete
    """)
    abstract suspend fun deleteAllByStep(stepToDelete: Int)

    @Query("""
        DELETE
        FROM charge_assist_status
        WHERE timestamp = (select max(timestamp) from charge_assist_status)
    """)
    /**
     * This has the same tie rule: every row sharing the newest timestamp is deleted.
     */
    abstract suspend fun deleteMostRecentRecord()

    @Query("DELETE FROM charge_assist_status")
    abstract suspend fun deleteAll()

    @Query("""
        SELECT *
        FROM charge_assist_status
        ORDER BY timestamp
    """)
    /**
     * Rows come oldest first.
     */
    abstract suspend fun fetchAllStatusRecords(): List<ChargeAssistStatusModel>

    @Query("""
        -- Duplicate query of getCurrent
        SELECT *
        FROM charge_assist_status
        ORDER BY TIMESTAMP DESC LIMIT 1;
    """)
    /**
     * Room reruns this query whenever charge_assist_status changes, and emits null when the table
     * is empty.
     */
    abstract fun getCurrentLiveData(): LiveData<ChargeAssistStatusModel>

    @Query("""
        -- Duplicate query of getCurrentLiveData
        SELECT *
        FROM charge_assist_status
        ORDER BY TIMESTAMP DESC LIMIT 1;
    """)
    abstract suspend fun getCurrent(): ChargeAssistStatusModel?

    @Query("""
        SELECT *
        FROM charge_assist_status
        WHERE has_data_for_eval = 1
    """)
    /**
     * There is no ORDER BY, so the order of the list is whatever SQLite returns.
     */
    abstract fun getStepsSummary(): LiveData<List<ChargeAssistStatusModel>>

    /**
     * EWT of the newest step 1 row that has data for evaluation; null when there is none.
     */
    @Query("""
        SELECT actual_ewt_f
        FROM charge_assist_status
        WHERE step_number = 1
          AND has_data_for_eval = 1
        ORDER BY TIMESTAMP DESC LIMIT 1
    """)
    /**
     * This is also null when the newest matching row stores NULL in actual_ewt_f.
     */
    abstract suspend fun getDeterminedEwt(): Double?

    @Query("""
        SELECT *
        FROM charge_assist_status
        WHERE has_data_for_eval = 1
          AND step_number = :stepNumber
        ORDER BY TIMESTAMP DESC LIMIT 1
    """)
    /**
     * This returns the newest row of stepNumber with has_data_for_eval = 1, or null when that step
     * has none.
     */
    abstract suspend fun getCurrentEvaluationRecord(stepNumber: Int): ChargeAssistStatusModel?
}
