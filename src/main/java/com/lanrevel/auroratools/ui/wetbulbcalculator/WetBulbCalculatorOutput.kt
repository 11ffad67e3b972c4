/*
 * Pairs a computed numeric result with its unit label, "%" or "°F".
 */
package com.lanrevel.auroratools.ui.wetbulbcalculator

data class WetBulbCalculatorOutput(
    val value: Double,
    val units: String
)
