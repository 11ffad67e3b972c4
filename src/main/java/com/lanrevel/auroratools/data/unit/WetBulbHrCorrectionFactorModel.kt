/*
 * Pairs an entering-air wet-bulb temperature in °F with its read-only HR correction factor.
 */
package com.lanrevel.auroratools.data.unit

data class WetBulbHrCorrectionFactorModel (
    val enteringAirWbTempF : Double,
    val hrCorrectionFactor : Double,
)
