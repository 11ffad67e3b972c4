/*
 * Room query that loads the HE/HR rows a unit points to through unit_types, sorted by he_gpm and
 * then load.
 */
package com.lanrevel.auroratools.data.unit

import androidx.room.Dao
import androidx.room.Query

@Dao
interface HeHrDao {
    @Query("""
        SELECT *
        FROM he_hr
        WHERE he_hr_table_id = ( SELECT he_hr FROM unit_types WHERE unit = substr(:unit, 0, 7) )
        ORDER BY he_gpm, load;
    """)
    suspend fun getHeHrForUnitLiveData(unit: String): List<HeHrModel>
}
