package com.lanrevel.auroratools.data

/**
 * One record of the antifreeze lookup table.
 */
data class AntifreezeCalcModel (
    val id: Int,
    val antifreezeType: String,
    val loopTempF: Double,
    val specificDensity: Double,
    val freezePointTempF: Double,
    val solutionByWeightPercent: Double,
    val solutionByVolPercent: Double
)
