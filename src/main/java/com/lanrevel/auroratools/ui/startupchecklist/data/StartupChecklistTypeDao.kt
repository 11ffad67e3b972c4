/*
 * Reads all checklist types once as a suspend call, ordered by type id.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface StartupChecklistTypeDao {
    @Query("SELECT * FROM unit_startup_checklist_types ORDER BY checklist_type_id")
    suspend fun getChecklistTypes(): List<StartupChecklistTypeModel>
}
