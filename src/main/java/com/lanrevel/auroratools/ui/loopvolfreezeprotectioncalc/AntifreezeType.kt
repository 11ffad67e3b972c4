/*
 * Pairs a display title with a map from whole °F freeze levels to antifreeze fractions, and scales
 * a loop volume by the matching fraction.
 */
package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.NoSuchElementException

data class AntifreezeType(val title:String, val antifreezeFractionsMap: Map<Int, Double>) {

    override fun toString(): String {
        return title
    }

    fun getAntifreezeRequired(freezeLevelF: Int, totalLoopVolume: Double): Double {
        try {
            // The double product becomes a BigDecimal and is rounded to one decimal, e.g. volume
            // 10.0 at fraction 0.25 gives 2.5.
            return antifreezeFractionsMap.getValue(freezeLevelF)
                .let { antifreezeFraction ->
                    BigDecimal(totalLoopVolume * antifreezeFraction)
                        .setScale(1, RoundingMode.HALF_EVEN)
                        .toDouble()
                }
        }
        catch (e: NoSuchElementException) {
            // getValue fails on an unmapped level, so this rethrows with the requested °F level
            // included.
            throw NoSuchElementException("No antifreeze data found for freeze level: $freezeLevelF °F")
        }
    }
}
