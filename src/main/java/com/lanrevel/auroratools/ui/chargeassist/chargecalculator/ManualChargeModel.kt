package com.lanrevel.auroratools.ui.chargeassist.chargecalculator

/**
 * Data structure to represent the calculated output data of the charge calculator.
 */
data class ManualChargeModel(
    var message: String? = null,
    var actualSubcooling: String? = null,
    var actualSuperheat: String? = null,
    var goalSuperheatMin: Int? = null,
    var goalSuperheatMax: Int? = null,
    var goalSubcoolingMin: Int? = null,
    var goalSubcoolingMax: Int? = null
)
