/*
 * Looks up limits for a mode through the DAO, returning null without querying when the mode is
 * null.
 */
package com.lanrevel.auroratools.data.unit

class OperatingLimitsRepository(private val operatingLimitsDao: OperatingLimitsDao) {
    suspend fun getOperatingLimitsForMode(inMode: String?) : OperatingLimitsModel? {
        return inMode?.let {
            operatingLimitsDao.getOperatingLimitsForMode(it)
        }
    }
}
