/*
 * Room queries on line_set_sizes: observe all rows as LiveData, fetch one by key pair, insert, or
 * clear.
 */
package com.lanrevel.auroratools.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LineSetSizesDao {
    @Query("SELECT * FROM line_set_sizes")
    fun getAll(): LiveData<List<LineSetSizesModel>>

    @Query("SELECT * FROM line_set_sizes WHERE unit_size = :unitSize AND is_vs_unit = :isVsUnit LIMIT 1")
    suspend fun getRecord(unitSize:String, isVsUnit: Boolean): LineSetSizesModel

    /**
     * With IGNORE, inserting a row whose unit_size and is_vs_unit pair already exists keeps the
     * stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(model: LineSetSizesModel)

    @Query("DELETE FROM line_set_sizes")
    suspend fun deleteAll()
}
