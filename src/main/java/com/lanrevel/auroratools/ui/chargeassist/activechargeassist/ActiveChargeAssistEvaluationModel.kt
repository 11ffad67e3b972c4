package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

/**
 * Encapsulates the data model for ActiveChargeAssist evaluation mode
 */
data class ActiveChargeAssistEvaluationModel(
    var currentStep: Int = 0,
    var nextStep: Int? = null,
    var actualSc: String = "",
    var actualSh: String = "",
    var evaluationTitle: String = "",
    var evaluationInstruction: String = ""
)
