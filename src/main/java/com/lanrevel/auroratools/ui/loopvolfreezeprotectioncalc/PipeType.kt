/*
 * Models a pipe kind whose fluid volume is derived from its adjustable run length.
 */
package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

import java.math.BigDecimal
import java.math.RoundingMode

data class PipeType(val title:String, val galsPer100Ft:Double, var lengthFt:Double = 0.0){
    /**
     * For example, 4.0 gal per 100 ft over 37 ft gives 1.48, stored as 1.5.
     */
    val volume get() = BigDecimal(galsPer100Ft / 100 * lengthFt).setScale(1, RoundingMode.HALF_EVEN).toDouble()
    val volumeDisplay get() = "%.1f".format(volume)

    override fun toString() = title
}
