package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

/**
 * Encapsulates the data model for ActiveChargeAssist goals mode
 */
data class ActiveChargeAssistGoalsModel(
    var timerRemaining: String = "0:00",
    var scRange: String = "TBD",
    var scRangeMin: String = "TBD",
    var scRangeMax: String = "TBD",
    var scTarget: String = "TBD",
    var shRange: String = "TBD",
    var shRangeMin: String = "TBD",
    var shRangeMax: String = "TBD"
)
