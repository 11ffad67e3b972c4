package com.lanrevel.auroratools.data.unit

class WetBulbHrCorrectionFactorRepository(private val wetBulbHrCorrectionFactorDao: WetBulbHrCorrectionFactorDao) {
    /**
     * The factor of the nearest wet-bulb temperature in the table; the bundled table is never
     * empty, so there is always one.
     */
    suspend fun getByWbTempF(wbTempF: Double): WetBulbHrCorrectionFactorModel {
        return wetBulbHrCorrectionFactorDao.getByWbTempF(wbTempF)!!
    }
}
