/*
 * Checks two text inputs and, once they pass, computes a result from them. The field inputError
 * parses both strings, range-checks them and returns null only when both pass. The field
 * calculatedOutput parses the same strings with no fallback, so it throws unless inputError was
 * checked first. The inputType chooses both the bounds for the second field and which Utils
 * calculation runs.
 */
package com.lanrevel.auroratools.ui.wetbulbcalculator

import com.lanrevel.auroratools.common.Utils

data class WetBulbCalculatorInputModel (
    val dbTempFInput: String,
    val variableInput: String,
    val inputType: WetBulbCalculatorInputType,
) {
    companion object {
        private const val DB_INPUT_MIN = -4.0
        private const val DB_INPUT_MAX = 122.0

        const val INPUT_REQUIRED_TEXT = "This field is required"
        const val ERROR_TEXT_INPUT_RANGE_DB = "Enter a value between $DB_INPUT_MIN and $DB_INPUT_MAX"
    }

    /**
     * Bounds are inclusive, so for RELATIVE_HUMIDITY the value 5.0 passes but 4.9 fails.
     */
    private val variableInputRange =
        when(inputType) {
            WetBulbCalculatorInputType.WET_BULB -> Pair(0.0, 99.0)
            WetBulbCalculatorInputType.RELATIVE_HUMIDITY -> Pair(5.0, 99.0)
        }

    /**
     * The error call throws IllegalStateException on a blank or non-numeric string.
     */
    private val dbTempFDouble: Double
        get() = dbTempFInput.toDoubleOrNull() ?: error("Input value is not convertible to Double. Was inputError checked before accessing this?")

    private val variableInputDouble: Double
        get() = variableInput.toDoubleOrNull() ?: error("Input value is not convertible to Double. Was inputError checked before accessing this?")

    val inputError: WetBulbCalculatorState.Error?
        get() {
            val error = WetBulbCalculatorState.Error()

            // Because apply returns its non-null receiver, the run branch is reached only when
            // parsing fails. For example, "abc" reports the required text, while 122.1 reports the
            // range text.
            dbTempFInput.toDoubleOrNull()?.apply {
                if (DB_INPUT_MIN > this || this > DB_INPUT_MAX) {
                    error.dbInputError = ERROR_TEXT_INPUT_RANGE_DB
                }
            } ?: run {
                error.dbInputError = INPUT_REQUIRED_TEXT
            }

            // Each field is checked on its own, so one Error can carry messages for both fields at
            // once.
            variableInput.toDoubleOrNull()?.apply {
                if (variableInputRange.first > this || this > variableInputRange.second) {
                    error.variableInputError = "Enter a value between ${variableInputRange.first} and ${variableInputRange.second}"
                }
            } ?: run {
                error.variableInputError = INPUT_REQUIRED_TEXT
            }

            // A null result means both inputs are valid.
            return if (error.hasErrors) {
                error
            } else {
                null
            }
        }

    /**
     * A WET_BULB input yields a value in "%", and a RELATIVE_HUMIDITY input yields a value in
     * "°F".
     */
    val calculatedOutput: WetBulbCalculatorOutput
        get() =
            when(inputType) {
                WetBulbCalculatorInputType.WET_BULB -> {
                    WetBulbCalculatorOutput(
                        value = Utils.calculateRelativeHumidity(dbTempFDouble, variableInputDouble),
                        units = "%"
                    )
                }
                WetBulbCalculatorInputType.RELATIVE_HUMIDITY -> {
                    WetBulbCalculatorOutput(
                        value = Utils.calculateWetBulbTempF(dbTempFDouble, variableInputDouble),
                        units = "°F"
                    )
                }
            }
}
