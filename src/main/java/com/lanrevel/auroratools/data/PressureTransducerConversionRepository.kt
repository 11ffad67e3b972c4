/*
 * Picks the DAO query that matches the quantity the caller already knows (voltage, discharge
 * pressure or suction pressure) and returns that sensor's conversion record, passing on the DAO's
 * nullable result unchanged.
 */
package com.lanrevel.auroratools.data

import com.lanrevel.auroratools.ui.pressuretransducercalculator.PressureTransducerCalcInputType

class PressureTransducerConversionRepository(private val pressureTransducerConversionDao: PressureTransducerConversionDao) {
    suspend fun getConversionRecord(
        sensor: String,
        lookupValue: Double,
        lookupType: PressureTransducerCalcInputType,
    ): PressureTransducerConversionModel? {
        // The when is an exhaustive expression over the enum, so adding a new input type will not
        // compile until it gets a branch here.
        return when (lookupType) {
            PressureTransducerCalcInputType.VDC ->
                pressureTransducerConversionDao.getConversionByVdc(sensor, lookupValue)

            PressureTransducerCalcInputType.DISCHARGE_PRESSURE -> pressureTransducerConversionDao.getConversionByDischargePressure(
                sensor,
                lookupValue
            )

            PressureTransducerCalcInputType.SUCTION_PRESSURE -> pressureTransducerConversionDao.getConversionBySuctionPressure(
                sensor,
                lookupValue
            )
        }
    }
}
