/*
 * Reads every child checklist item, grouped by parent and ordered within it, as LiveData that
 * refreshes on table changes, and rewrites whole rows matched by primary key.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

@Dao
interface StartupChecklistChildDao {
    @Query("SELECT * FROM unit_startup_checklist_child ORDER BY parent_checklist_id, item_order")
    fun getAllChecklistItems(): LiveData<List<StartupChecklistChildModel>>

    @Update
    suspend fun updateItem(startupChecklistChildItem: StartupChecklistChildModel)

    @Update
    suspend fun updateMultiple(vararg startupChecklistChildItems: StartupChecklistChildModel)
}
