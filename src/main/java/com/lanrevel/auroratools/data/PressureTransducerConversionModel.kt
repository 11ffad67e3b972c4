/*
 * Holds one sensor's voltage reading with its matching suction and discharge pressures.
 */
package com.lanrevel.auroratools.data

data class PressureTransducerConversionModel(
        val id: Int,

        val sensor: String,

        val vdc: Double,

        val suctionPressure: Double,

        val dischargePressure: Double

)
