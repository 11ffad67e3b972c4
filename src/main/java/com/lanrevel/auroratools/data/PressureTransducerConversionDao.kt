/*
 * Looks up rows of pressure_transducer_conversions for one sensor by any of three keys: a voltage
 * reading, a suction pressure or a discharge pressure. A caller holding one value gets back the
 * whole row. Sensor names are compared through lower() on both sides, so their letter case does
 * not matter.
 */
package com.lanrevel.auroratools.data

import androidx.room.Dao
import androidx.room.Query

/**
 * Each lookup returns the row of the given sensor nearest to the given value; on equal distance
 * the higher value wins.
 */
@Dao
interface PressureTransducerConversionDao {
    /**
     * With rows at 1.0 and 2.0 VDC, a reading of 1.5 is 0.5 from both and vdc desc picks 2.0,
     * while a reading of 1.4 picks 1.0. A sensor with no rows gives null.
     */
    @Query("""
        SELECT *
        FROM pressure_transducer_conversions
        WHERE lower(sensor) = lower(:sensor)
        ORDER BY abs(vdc - :vdc), vdc desc
        LIMIT 1
    """)
    suspend fun getConversionByVdc(sensor: String, vdc: Double): PressureTransducerConversionModel?

    @Query("""
        SELECT *
        FROM pressure_transducer_conversions
        WHERE lower(sensor) = lower(:sensor)
        ORDER BY abs(suction_pressure - :suctionPressure), suction_pressure desc
        LIMIT 1
    """)
    suspend fun getConversionBySuctionPressure(sensor: String, suctionPressure: Double): PressureTransducerConversionModel?

    @Query("""
        SELECT *
        FROM pressure_transducer_conversions
        WHERE lower(sensor) = lower(:sensor)
        ORDER BY abs(discharge_pressure - :dischargePressure), discharge_pressure desc
        LIMIT 1
    """)
    suspend fun getConversionByDischargePressure(sensor: String, dischargePressure: Double): PressureTransducerConversionModel?
}
