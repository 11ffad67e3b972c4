/*
 * Forwards single-row lookups by unit size and isVsUnit to the DAO's getRecord.
 */
package com.lanrevel.auroratools.data

class LineSetSizesRepository(private val lineSetSizesDao: LineSetSizesDao) {
    suspend fun getRecord(unitSize:String, isVsUnit: Boolean) = lineSetSizesDao.getRecord(unitSize, isVsUnit)
}
