/*
 * Holds one set of sh and sc ranges and targets for a unit and mode, and exposes the sc table
 * values negated.
 */
package com.lanrevel.auroratools.data

import kotlin.math.abs

data class ChargeAssistScShParamsModel(
        val unit: String,
        val mode: String,
        val enteringWaterTempF: Double,
        val shMin: Double,
        val shMax: Double,
        val scMinTable: Double,
        val scMaxTable: Double,
        val shTarget: Double,
        val scTargetTable: Double,
) {
        /**
         * Never positive: a table value of 5.0 or -5.0 both give -5.0.
         */
        val scMin : Double get() = -abs(scMinTable)
        val scMax : Double get() = -abs(scMaxTable)
        val scTarget : Double get() = -abs(scTargetTable)
}
