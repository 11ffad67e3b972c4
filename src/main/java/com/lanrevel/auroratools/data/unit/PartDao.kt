package com.lanrevel.auroratools.data.unit

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

/**
 * Parts are found through the unit_types row whose unit is the first six characters of the model
 * number.
 */
@Dao
interface PartDao {
    @Query("""
        SELECT *
        FROM parts_lists
        WHERE table_id = ( SELECT parts_list FROM unit_types WHERE unit = substr(:modelNumber, 0, 7) );
    """)
    fun getPartsListByModelNumberLiveData(modelNumber: String): LiveData<List<PartModel>>

    /**
     * A null category returns every category.
     */
    @Query("""
        SELECT *
        FROM parts_lists
        WHERE table_id = ( SELECT parts_list FROM unit_types WHERE unit = substr(:modelNumber, 0, 7) )
          AND (upper(category) = upper(:category) OR :category IS NULL)
    """)
    suspend fun getPartsListByModelNumber(modelNumber: String, category: String?): List<PartModel>

    @Query("""
        SELECT distinct(category)
        FROM parts_lists
        WHERE table_id = ( SELECT parts_list FROM unit_types WHERE unit = substr(:modelNumber, 0, 7) )
    """)
    suspend fun getPartCategoriesByModelNumber(modelNumber: String): List<String>
}
