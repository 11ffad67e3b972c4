/*
 * Holds one set of charge-assist readings. Every field is mutable, nullable and null by default,
 * so a model can start empty and be filled in piece by piece.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

data class ActiveChargeAssistModel(
    var mode: String? = null,
    var fanSpeed: String? = null,
    var dischargePressure: Float? = null,
    var suctionPressure: Float? = null,
    var enteringWaterTemp: String? = null,
    var satDischargeTemp: String? = null,
    var liquidLineTemp: String? = null,
    var subcooling: String? = null,
    var suctionTemp: String? = null,
    var satSuctionTemp: String? = null,
    var superheat: String? = null
)
