/*
 * Room data-access object for a single-row table whose row always has id 0 and describes the
 * current unit. Writes go through insert, which replaces on conflict, through a whole-row update,
 * or through single-column updates of the override and connection flags. Reads come either as
 * observable LiveData, optionally filtered for repeats, or as a one-shot suspend fetch.
 */
package com.lanrevel.auroratools.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class GlobalUnitInfoDao {
    /**
     * REPLACE makes insert act as an upsert. Inserting another model with id 0 overwrites the
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(globalUnitInfoItem: GlobalUnitInfoModel)

    @Update
    abstract suspend fun update(globalUnitInfo: GlobalUnitInfoModel)

    /**
     * These single-column updates touch only the id 0 row. If insert has not created that row yet,
     * the UPDATE matches nothing and the call has no effect.
     */
    @Query("UPDATE global_unit_info SET is_override =:isOverride WHERE id = 0")
    abstract suspend fun setIsUnitOverride(isOverride: Boolean)

    @Query("UPDATE global_unit_info SET is_abc_connected =:connected WHERE id = 0")
    abstract suspend fun setIsAbcConnected(connected: Boolean)

    @Query("UPDATE global_unit_info SET is_awl_connected =:connected WHERE id = 0")
    abstract suspend fun setIsAwlConnected(connected: Boolean)

    @Query("SELECT * FROM global_unit_info WHERE id = 0")
    abstract fun getGlobalUnitInfo(): LiveData<GlobalUnitInfoModel>

    @Query("SELECT * FROM global_unit_info WHERE id = 0")
    abstract suspend fun fetchGlobalUnitInfo(): GlobalUnitInfoModel

    /**
     * Because GlobalUnitInfoModel is a data class, equality is field by field. Writes that leave
     * every column unchanged therefore produce no new emission to observers.
     */
    fun getGlobalUnitInfoDistinct(): LiveData<GlobalUnitInfoModel> {
        return  Transformations.distinctUntilChanged(getGlobalUnitInfo())
    }

    /**
     * Clears the whole table without a suspend wrapper. Room rejects main-thread queries unless
     * configured otherwise.
     */
    @Query("DELETE FROM global_unit_info")
    abstract fun deleteAll()
}
