package com.lanrevel.auroratools.data

import com.lanrevel.auroratools.common.Utils
import com.lanrevel.auroratools.ui.chargeassist.activechargeassist.ActiveChargeAssistEvaluationModel

data class ChargeAssistStatusModel(
    // Timer info
    val timestamp: Long,
    val stepEndTime: Long,

    // UI Step info
    val stepNumber: Int,
    val stepState: String,
    val stepComplete: Boolean,
    val hasDataForEval: Boolean,

    // Claims info
    val modelNumber: String,
    val serialNumber: String,
    val isVsUnit: Boolean,

    // RiTA data info
    val actualMode: String,
    val actualEwtF: Double,
    val actualSh: Double,
    val actualSc: Double,

    // Baseline specs
    val baseLineMode: String,
    val baselineEwtF: Double?,
    val goalShMin: Double?,
    val goalShMax: Double?,
    val goalScMin: Double?,
    val goalScMax: Double?,
    val goalShTarget: Double?,
    val goalScTarget: Double?
) {
    /**
     * One instance per model object, reused by every evaluation getter. Each read of
     * evaluationData overwrites its fields and returns the same object, so fields a branch does
     * not set keep their earlier values. It is a body property, so it is left out of
     * equals/hashCode, and copy() builds a fresh one.
     */
    private val defaultEvalData = ActiveChargeAssistEvaluationModel(stepNumber, actualSc = actualSc.toString(), actualSh = actualSh.toString())

    val goalScTargetMin: Double? = goalScTarget?.plus(SC_TARGET_BOUNDS)
    val goalScTargetMax: Double? = goalScTarget?.minus(SC_TARGET_BOUNDS)

    /**
     * The step numbers 1–4 here must stay in line with evaluationData, goalReachedForStep and
     * stepDescription.
     */
    val stepName: String
        get() =
            when (stepNumber) {
                1 -> "EWT Evaluation"
                2 -> "Cooling Evaluation"
                3 -> "Heating Evaluation"
                4 -> "Cooling Re-Verification"
                else -> "Unknown Step"
            }

    val stepDescription: String
        get() =
            when (stepNumber) {
                1 -> "The compressor is running at high capacity to evaluate the Entering Water Temperature."
                2 -> "The unit is running in high speed cooling mode to evaluate subcooling and superheat."
                3 -> "The unit is running in high speed heating mode to evaluate subcooling and superheat."
                4 -> "The unit is running in high speed cooling mode to reevaluate subcooling and superheat."
                else -> ""
            }

    /**
     * Milliseconds left in the step, measured from this snapshot's timestamp rather than the
     * current clock.
     */
    val timerRemainingText: String
        get() = Utils.millisToMinSec(stepEndTime - timestamp)

    /**
     * "%.0f" rounds half up, so a target of 7.5 shows as "8" and 7.4 as "7". A missing target
     * shows "TBD".
     */
    val scTargetText: String
        get() = goalScTarget?.let { "%.0f".format(it) } ?: "TBD"

    /**
     * Shows "TBD" unless both bounds are present, so half a range is never displayed.
     */
    val scRangeText: String
        get() =
            if (goalScMin != null && goalScMax != null) {
                "%.0f - %.0f".format(goalScMin, goalScMax)
            } else {
                "TBD"
            }

    val shRangeText: String
        get() =
            if (goalShMin != null && goalShMax != null) {
                "%.0f - %.0f".format(goalShMin, goalShMax)
            } else {
                "TBD"
            }

    /**
     * Only subcooling and the running mode decide this. Superheat is judged afterwards, in
     * getSuperheatEvaluation. Step 1 never counts as reached.
     */
    val goalReachedForStep: Boolean
        get() =
            when (stepNumber) {
                1 -> false
                2 -> actualMode == "cooling" && subcoolingStatus == RangeEvaluation.WITHIN_RANGE
                3 -> actualMode == "heating" && subcoolingStatus == RangeEvaluation.WITHIN_RANGE
                4 -> actualMode == "cooling" && subcoolingStatus == RangeEvaluation.WITHIN_RANGE
                else -> false
            }

    /**
     * Needs both bounds. The limits are inclusive, so actualSh equal to goalShMin or goalShMax
     * counts as within range.
     */
    val superHeatStatus: RangeEvaluation
        get() {
            return when {
                goalShMin == null -> RangeEvaluation.UNKNOWN
                goalShMax == null -> RangeEvaluation.UNKNOWN
                actualSh < goalShMin -> RangeEvaluation.OUT_OF_RANGE_LOW
                actualSh > goalShMax -> RangeEvaluation.OUT_OF_RANGE_HIGH
                else -> RangeEvaluation.WITHIN_RANGE
            }
        }

    val subcoolingTargetStatus: RangeEvaluation
        get() {
            return when {
                goalScTargetMin == null -> RangeEvaluation.UNKNOWN
                goalScTargetMax == null -> RangeEvaluation.UNKNOWN
                actualSc > goalScTargetMin -> RangeEvaluation.OUT_OF_RANGE_LOW
                actualSc < goalScTargetMax -> RangeEvaluation.OUT_OF_RANGE_HIGH
                else -> RangeEvaluation.WITHIN_RANGE
            }
        }

    val subcoolingStatus: RangeEvaluation
        get() {
            return when {
                goalScMin == null -> RangeEvaluation.UNKNOWN
                goalScMax == null -> RangeEvaluation.UNKNOWN
                actualSc > goalScMin -> RangeEvaluation.OUT_OF_RANGE_LOW
                actualSc < goalScMax -> RangeEvaluation.OUT_OF_RANGE_HIGH
                else -> RangeEvaluation.WITHIN_RANGE
            }
        }

    val evaluationData: ActiveChargeAssistEvaluationModel? get() {
        return when (stepNumber) {
            1 -> getEwtEvalData()
            2 -> getCoolingEvaluation()
            3 -> getHeatingEvaluation()
            4 -> getCoolingReVerification()
            else -> null
        }
    }

    private fun getEwtEvalData(): ActiveChargeAssistEvaluationModel {
        defaultEvalData.evaluationTitle = "Entering Water Temperature Evaluation Complete"
        defaultEvalData.evaluationInstruction = "EWT has been determined. Please continue."
        return defaultEvalData
    }

    /**
     * Returns null until the superheat range and subcooling target are known. When the step goal
     * is reached, superheat is assessed; otherwise the charge is.
     */
    private fun getCoolingEvaluation(): ActiveChargeAssistEvaluationModel? {
        if(goalShMin == null || goalShMax == null || goalScTarget == null) return null

        if(goalReachedForStep){
            defaultEvalData.evaluationTitle = "Cooling Superheat Evaluation"
            defaultEvalData.evaluationInstruction = this.getSuperheatEvaluation()

        }
        else{
            defaultEvalData.evaluationTitle = "Cooling Charge Evaluation"
            defaultEvalData.evaluationInstruction = this.getChargeEvaluation()

        }
        return defaultEvalData
    }

    private fun getHeatingEvaluation(): ActiveChargeAssistEvaluationModel? {
        if(goalShMin == null || goalShMax == null || goalScTarget == null) return null

        if(goalReachedForStep) {
            defaultEvalData.evaluationTitle = "Heating Superheat Evaluation"
            defaultEvalData.evaluationInstruction = this.getSuperheatEvaluation()
        }
        else {
            defaultEvalData.evaluationTitle = "Heating Charge Evaluation"

            defaultEvalData.evaluationInstruction = this.getChargeEvaluation()

        }
        return defaultEvalData}

    /**
     * The process finishes only when subcooling is in range and superheat is above 5.0. A nextStep
     * of -1 marks the end. Otherwise nextStep 2 sends the flow back to the cooling evaluation.
     */
    private fun getCoolingReVerification(): ActiveChargeAssistEvaluationModel {
        when {
            goalReachedForStep && actualSh > 5.0 -> {
                defaultEvalData.evaluationTitle = "Process complete"
                defaultEvalData.nextStep = -1
            }
            // Reached when subcooling is not in range, or the mode is not "cooling". The else
            // branch below means subcooling is in range but superheat is 5.0 or lower.
            goalReachedForStep.not() -> {
                defaultEvalData.evaluationTitle = "Cooling Re-Verification"
                defaultEvalData.evaluationInstruction = "Subcooling re-verification is not in range. Select continue."
                defaultEvalData.nextStep = 2
            }
            else -> {
                defaultEvalData.evaluationTitle = "Cooling Re-Verification"
                defaultEvalData.evaluationInstruction = "Superheat re-verification is not in range. Select continue."
                defaultEvalData.nextStep = 2
            }
        }

        return defaultEvalData
    }

    private fun getSuperheatEvaluation() : String {
        /*
        - This occurs for cooling and heating
        - Use Sh min/max and instructions throughout this function
        - if sh < min
          - Not vs: You need to adjust the TXV valve in the air handler section by rotating valve one turn counterclockwise per 1-2°F of desired adjustment and repeat step
          - Ritas vs cooling: You need to check the EEV thermistor placement in air handler section and repeat step
          - Ritas vs heating: You need to check the EEV thermistor placement in compressor section and repeat step
          else instructions; adjust and repeat.
        - if sh > max
          - Not vs: You need to adjust the TXV valve in the air handler section by rotating valve one turn clockwise per 1-2°F of desired adjustment and repeat step.
          - If Vs cooling; You need to check the EEV thermistor placement in air handler section and repeat step.
          - If Vs heating; You need to check the EEV thermistor placement in compressor section and repeat step.
          else instructions; adjust and repeat.
        - if min < sh < max
          - if cooling
            - Subcooling and Superheat are within range. Next, the unit will run in heating mode at high speed to evaluate subcooling and superheat. Please select continue.
          - if heating
            - Subcooling and Superheat are within range. Next, the unit will run in cooling mode at high speed to reevaluate subcooling and superheat. Please select continue.
         */
        return when(superHeatStatus){
            RangeEvaluation.OUT_OF_RANGE_LOW -> {
                // Non-VS units get the TXV adjustment text whatever the step. VS units get
                // step-specific thermistor text only for steps 2 and 3.
                if(isVsUnit.not()){
                    "Superheat is low. Adjust the TXV valve in the air handler section by rotating valve one turn counterclockwise per 1-2°F of desired adjustment and repeat step."
                }
                else{
                    when(stepNumber){
                        2 -> "Superheat is low. Check the EEV thermistor placement in air handler section and repeat step."
                        3 -> "Superheat is low. Check the EEV thermistor placement in compressor section and repeat step."
                        else -> "Superheat is low. Adjust and repeat."
                    }
                }
            }
            RangeEvaluation.OUT_OF_RANGE_HIGH -> {
                if(isVsUnit.not()){
                    "Superheat is high. Adjust the TXV valve in the air handler section by rotating valve one turn clockwise per 1-2°F of desired adjustment and repeat step."
                }
                else{
                    when(stepNumber){
                        2 -> "Superheat is high. Check the EEV thermistor placement in air handler section and repeat step."
                        3 -> "Superheat is high. Check the EEV thermistor placement in compressor section and repeat step."
                        else -> "Superheat is high. Adjust and repeat."
                    }
                }}
            RangeEvaluation.WITHIN_RANGE -> {
                scShWithinRangeDescription
            }
            RangeEvaluation.UNKNOWN -> {
                "There was an issue determining Superheat min/max range."
            }
        }
    }

    /**
     * Every step that calls this gets the same fixed 4 oz adjustment; no amount is computed.
     */
    private fun getChargeEvaluation() : String {
        return when(subcoolingStatus){
            RangeEvaluation.OUT_OF_RANGE_LOW -> {
                "Subcooling is low. Please add 4 oz and repeat step."
            }
            RangeEvaluation.OUT_OF_RANGE_HIGH -> {
                "Subcooling is high. Please remove 4 oz and repeat step."
            }

            RangeEvaluation.WITHIN_RANGE -> scShWithinRangeDescription
            else -> "There was an issue determining Subcooling for charge evaluation."
        }
    }

    /**
     * Step 2 gives "...run in heating mode at high speed to evaluate...". Step 3 gives "...cooling
     * mode...to reevaluate...". Any other step gets only the in-range sentence plus "Please select
     * Continue."
     */
    private val scShWithinRangeDescription : String get() {
        // Create instructions for next step
        val nextStepInstructions : Pair<String, String>? = when(stepNumber) {
            2 -> Pair("heating", "evaluate")
            3 -> Pair("cooling", "reevaluate")
            else -> null
        }
        return "Subcooling and Superheat are within range.${nextStepInstructions?.let { " Next, the unit will run in ${it.first} mode at high speed to ${it.second} subcooling and superheat."} ?: ""} Please select Continue."
    }

    /**
     * Column order must match toCsvHeader. Null goal values are written as the text "null", and
     * values are not quoted.
     */
    fun toCsvRow(): String {
        return "$timestamp,$stepEndTime,$stepNumber,$stepState," +
                "$stepComplete,$hasDataForEval,$modelNumber,$serialNumber,$isVsUnit," +
                "$actualMode,$actualEwtF,$actualSh,$actualSc,$baseLineMode," +
                "$baselineEwtF,$goalShMin,$goalShMax,$goalScMin,$goalScMax,$goalShTarget,$goalScTarget"
    }

    fun toCsvHeader(): String {
        return "timestamp,step_end_time,step_number,step_state," +
                "step_complete,has_data_for_eval,model_number,serial_number,is_vs_unit," +
                "actual_mode,actual_ewt_f,actual_sh,actual_sc,baseline_mode," +
                "baseline_ewt_f,goal_sh_min,goal_sh_max,goal_sc_min,goal_sc_max,goal_sh_target,goal_sc_target"
    }

    companion object {
        const val SC_TARGET_BOUNDS = 1.0
    }
}
