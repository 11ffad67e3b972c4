package com.lanrevel.auroratools.data.unit

class HeHrCalculationRepository(private val heHrCalculationDao: HeHrCalculationDao) {
    /**
     * Heat of extraction coefficients of the unit for the table flow nearest to gpm; null when the
     * unit has none.
     */
    suspend fun getHeCoefficientsForUnit(gpm: Double, modelNumber: String): HeHrCalculationModel? {
        return heHrCalculationDao.getCoefficientsForUnit(gpm, HE, modelNumber)
    }

    /**
     * Heat of rejection coefficients of the unit for the table flow nearest to gpm; null when the
     * unit has none.
     */
    suspend fun getHrCoefficientsForUnit(gpm: Double, modelNumber: String): HeHrCalculationModel? {
        return heHrCalculationDao.getCoefficientsForUnit(gpm, HR, modelNumber)
    }

    companion object {
        // he_hr values as the table stores them
        private const val HE = "he"
        private const val HR = "hr"
    }
}
