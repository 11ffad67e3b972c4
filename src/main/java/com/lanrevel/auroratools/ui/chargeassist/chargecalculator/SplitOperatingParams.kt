package com.lanrevel.auroratools.ui.chargeassist.chargecalculator

/**
 * This class contains operating parameter data for a split system for a given stage, mode, and EWT condition.
 */
data class SplitOperatingParams (
    val mode: String,
    val stage: Int,
    val ewt: Int,
    val superheatMin: Int,
    val superheatMax: Int,
    val subcoolingMin: Int,
    val subcoolingMax: Int
)
