package com.lanrevel.auroratools.data

class ChargeAssistScShParamsRepository(private val chargeAssistScShParamsDao: ChargeAssistScShParamsDao) {
    /**
     * Null when the table has no row for the unit and mode.
     */
    suspend fun getGoalData(modelNumber: String, mode: String, enteringWaterTempF: Double): ChargeAssistScShParamsModel? {
        return chargeAssistScShParamsDao.getGoalData(modelNumber, mode, enteringWaterTempF)
    }
}
