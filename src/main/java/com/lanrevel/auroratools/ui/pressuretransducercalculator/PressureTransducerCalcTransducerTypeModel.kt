/*
 * Pairs a display title with a transducer type; toString returns only the title.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

data class PressureTransducerCalcTransducerTypeModel(
    val title: String,
    val transducerType: PressureTransducerType,
) {
    override fun toString(): String {
        return title
    }
}
