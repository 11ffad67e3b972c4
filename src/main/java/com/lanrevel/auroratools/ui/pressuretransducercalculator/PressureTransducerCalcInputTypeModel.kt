/*
 * Pairs a display title with an input kind; toString returns only the title.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

data class PressureTransducerCalcInputTypeModel(
    val title: String,
    val lookupType: PressureTransducerCalcInputType,
) {
    override fun toString(): String {
        return title
    }
}
