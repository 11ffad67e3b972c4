/*
 * Room query that exposes every unit_types row as LiveData, which updates when the table changes.
 */
package com.lanrevel.auroratools.data.unit

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface UnitTypeDao {
    @Query("SELECT * FROM unit_types")
    fun getUnitTypesLiveData(): LiveData<List<UnitTypeModel>>
}
