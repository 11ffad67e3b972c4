/*
 * Holds one calculation's voltage and the suction and discharge pressures derived from it.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

data class PressureTransducerCalcResultModel(
    val vdc: Double,
    val suctionPressure: Double,
    val dischargePressure: Double,
)
