/*
 * Lists every state a charge-assist run can be in, as a sealed hierarchy so that a `when` over it
 * can cover all cases. The singleton objects carry no data, while the data classes carry status,
 * optional timer text, a message or evaluation results.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import com.lanrevel.auroratools.data.ChargeAssistStatusModel

sealed class ActiveChargeAssistProcessState {
    object ProcessNotStarted: ActiveChargeAssistProcessState()
    data class StepRunning(
        val status: ChargeAssistStatusModel,
        val timerText: String? = null
    ): ActiveChargeAssistProcessState()
    data class RampingDown(
        val message: String,
        val timerText: String? = null
    ): ActiveChargeAssistProcessState()
    data class StepComplete(
        val data: ActiveChargeAssistEvaluationModel
    ): ActiveChargeAssistProcessState()
    /**
     * Unlike StepComplete, this carries no evaluation data.
     */
    object StepCompleteUserStopped: ActiveChargeAssistProcessState()
    object ProcessComplete: ActiveChargeAssistProcessState()
    data class Error(val message: String): ActiveChargeAssistProcessState()
}
