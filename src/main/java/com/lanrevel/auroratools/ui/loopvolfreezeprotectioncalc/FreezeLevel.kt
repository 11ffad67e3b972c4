/*
 * Wraps a whole °F freeze level whose text also shows its Celsius value to one decimal place.
 */
package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

import com.lanrevel.auroratools.extensions.degFToDegC

data class FreezeLevel(val degreesF:Int) {
    override fun toString(): String {
        val degC = degFToDegC(degreesF)
        return "$degreesF °F (${String.format("%.1f", degC)} °C)"
    }
}
