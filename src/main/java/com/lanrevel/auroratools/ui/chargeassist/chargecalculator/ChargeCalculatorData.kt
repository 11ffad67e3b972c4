/*
 * Plain mutable holder for calculated charge results. Every field defaults to an empty string or
 * zero, so an instance exists before any calculation fills it.
 */
package com.lanrevel.auroratools.ui.chargeassist.chargecalculator

data class ChargeCalculatorData(
    var outputAirHandlerModel: String = "",  // output
    var outputSplitShipCharge: Double = 0.0, // output
    var outputLineSetCharge: Double = 0.0,   // output
    var outputAhCharge: Double = 0.0,        // output
    var outputTotalCharge: Double = 0.0,     // output
    var outputAdditionalCharge: Double = 0.0, // output
    var totalLineSetLength: String = "" // output

)
