/*
 * A calculation ends as Success, which carries the output, or as Error, whose mutable per-field
 * messages the input model fills and then tests through hasErrors.
 */
package com.lanrevel.auroratools.ui.wetbulbcalculator

sealed class WetBulbCalculatorState {
    data class Success(
        val output: WetBulbCalculatorOutput
    ) : WetBulbCalculatorState()

    data class Error(
        var dbInputError: String? = null,
        var variableInputError: String? = null
    ) : WetBulbCalculatorState() {
        val hasErrors: Boolean get() = dbInputError != null || variableInputError != null
    }
}
