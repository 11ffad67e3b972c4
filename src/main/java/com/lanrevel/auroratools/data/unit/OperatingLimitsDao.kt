/*
 * Room lookup of the operating_limits row for one mode; it returns null when no row matches.
 */
package com.lanrevel.auroratools.data.unit

import androidx.room.Dao
import androidx.room.Query

@Dao
interface OperatingLimitsDao {
    @Query("""
        SELECT * FROM operating_limits
        WHERE mode = :mode
    """)
    suspend fun getOperatingLimitsForMode(mode: String): OperatingLimitsModel?
}
