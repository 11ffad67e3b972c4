/*
 * Reads and writes checklist runs in the history table, where one run is the set of rows sharing a
 * start_time. startNewChecklistForUnit creates a run, the updates toggle is_complete, and the
 * view-backed selects report on it. On an empty table the current-run subquery yields NULL, and
 * start_time = NULL matches nothing. The scoped updates then change nothing, and the scoped
 * selects return an empty list or null.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The current run is the one whose start_time belongs to the history row with the highest id.
 */
@Dao
interface StartupChecklistHistoryDao {
    /**
     * Not a suspend function, so callers must run it off the main thread unless the database
     * allows main-thread queries.
     */
    @Insert
    fun insertAll(vararg values: StartupChecklistHistoryModel)

    /**
     * isChecked is stored as 1 or 0. An id from an older run fails the start_time test, so only
     * items of the current run change.
     */
    @Query("""
        UPDATE unit_startup_checklist_history 
        SET is_complete = :isChecked 
        WHERE id = :activeItemId
          AND start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
        """)
    suspend fun updateItemCompleteStatus(activeItemId: Int, isChecked: Boolean)

    /**
     * Clears one parent's items in the current run only; the same parent in earlier runs keeps its
     * state.
     */
    @Query("""
        UPDATE unit_startup_checklist_history
        SET is_complete = 0
        WHERE parent_checklist_id = :parentId
          AND start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
    """)
    suspend fun setChildItemsForParentIncomplete(parentId: Int)

    @Query("""
        UPDATE unit_startup_checklist_history
        SET is_complete = 0
        WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
    """)
    suspend fun setChildItemsForCurrentIncomplete()

    /**
     * Starts a new run by copying every item of the unit's checklist type (type 1 when the unit is
     * not known) into the history table.
     */
    @Query("""
        INSERT INTO unit_startup_checklist_history
        (start_time,
         model_number,
         serial_number,
         job_name,
         is_complete,
         checklist_type,
         parent_checklist_id,
         checklist_item_id,
         item_order,
         title)
        SELECT strftime('%s', 'now'),
               :modelNumber,
               :serialNumber,
               :jobName,
               0,
               check_type.checklist_type_id,
               check_parent.id,
               check_child.id,
               check_child.item_order,
               check_child.title
        FROM unit_startup_checklist_types check_type
                 LEFT JOIN unit_startup_checklist_parent check_parent
                           ON check_type.checklist_type_id = check_parent.checklist_type
                 LEFT JOIN unit_startup_checklist_child check_child ON check_parent.id = check_child.parent_checklist_id
        WHERE checklist_type_id = ifnull((SELECT a.startup_checklist_type
                                          FROM unit_types a
                                          WHERE a.unit = substr(:modelNumber, 0, 7)), 1)
        ORDER BY check_parent.display_order, check_child.item_order;
    """)
    /**
     * 'now' is fixed for the whole INSERT, so every copied row gets the same start_time in Unix
     * seconds and together they form one run. substr from 0 with length 7 yields six characters,
     * so model ABCDEFGH is looked up as ABCDEF. The LEFT JOINs keep a parent without children as a
     * row with a null child id.
     */
    suspend fun startNewChecklistForUnit(modelNumber: String, serialNumber: String, jobName: String?)

    /**
     * There is no ORDER BY, so rows come in whatever order SQLite returns them.
     */
    @Query("""
        SELECT * FROM unit_startup_checklist_history
        WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
    """)
    fun getCurrentChecklistsLiveData(): LiveData<List<StartupChecklistHistoryModel>>

    @Query("select * from view_startup_checklist_parent_summaries")
    suspend fun getParentChecklistSummaries(): List<StartupChecklistParentSummaryModel>

    @Query("""
           SELECT * FROM view_startup_checklist_history_child_items
           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
    """)
    fun getAllActiveChildItemsLiveData(): LiveData<List<StartupChecklistHistoryChildItemModel>>

    @Query("""
           SELECT * FROM view_startup_checklist_history_child_items
           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
             AND parent_id = :parentId
    """)
    fun getActiveChildItemsForParentLiveData(parentId: Int): LiveData<List<StartupChecklistHistoryChildItemModel>>

    /**
     * One-shot form of the LiveData query above, for callers that need the list once.
     */
    @Query("""
           SELECT * FROM view_startup_checklist_history_child_items
           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
             AND parent_id = :parentId
    """)
    suspend fun getActiveChildItemsForParent(parentId: Int): List<StartupChecklistHistoryChildItemModel>

    @Query("""
           SELECT * FROM view_startup_checklist_history_child_items
           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
    """)
    suspend fun getActiveChildItems(): List<StartupChecklistHistoryChildItemModel>

    /**
     * Covers every run, not only the current one, newest first.
     */
    @Query("SELECT * FROM view_startup_checklist_history_summaries ORDER BY start_time DESC")
    fun getChecklistHistorySummariesLiveData(): LiveData<List<StartupChecklistHistorySummaryModel>>

    @Query("""
        SELECT *
        FROM view_startup_checklist_history_summaries
        WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)
    """)
    suspend fun getCurrentChecklistSummary(): StartupChecklistHistorySummaryModel?

    @Query("""
        SELECT * FROM view_startup_checklist_history_summaries WHERE start_time = :startTime
    """)
    /**
     * Returns null when no run has that start time, which is in Unix seconds.
     */
    suspend fun getChecklistHistorySummaryByStartTime(startTime: Long): StartupChecklistHistorySummaryModel?

    @Query("""
        SELECT * FROM view_startup_checklist_history_details WHERE start_time = :startTime
    """)
    suspend fun getChecklistHistoryDetailsByStartTime(startTime: Long): List<StartupChecklistHistoryDetailModel>

    /**
     * Counts rows, not runs, so a run of 12 items adds 12.
     */
    @Query("SELECT COUNT(*) FROM unit_startup_checklist_history")
    fun fetchRecordCount(): Int

    /**
     * There is no start_time check, so unlike updateItemCompleteStatus this can also mark rows of
     * older runs. Room expands the list into one placeholder per id.
     */
    @Query("""
        UPDATE unit_startup_checklist_history 
        SET is_complete = 1 
        WHERE id IN (:itemIds)
    """)
    suspend fun setChildItemsComplete(itemIds: List<Int>)
}
