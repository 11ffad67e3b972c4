/*
 * Pairs a spinner label with an input type; toString returns only the label.
 */
package com.lanrevel.auroratools.ui.wetbulbcalculator

data class WetBulbCalculatorInputChoice(
    val title: String,
    val inputType: WetBulbCalculatorInputType
) {
    override fun toString(): String {
        return title
    }
}
