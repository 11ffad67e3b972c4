package com.lanrevel.auroratools.data.unit

class HeHrRepository(private val heHrDao: HeHrDao) {
    /**
     * The HE/HR table rows of the unit (first six characters of the model number); null when the
     * unit has none.
     */
    suspend fun getHeHrForUnitLiveData(modelNumber: String): List<HeHrModel>? {
        return heHrDao.getHeHrForUnitLiveData(modelNumber).ifEmpty { null }
    }
}
