/*
 * Turns the integer value of a pump-type register into a display label, keyed by the constants in
 * the companion object.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

abstract class RegPumpType (
    inRegisterMap:Map<Int,Register>,
    registers:List<Int>
) : RegInteger(inRegisterMap,registers) {
    companion object {
        const val OPEN_LOOP = 0
        const val FC1 = 1
        const val FC2 = 2
        const val VS = 3
        const val VS_26_99 = 4
        const val VS_UPS26_99 = 5
        const val FC1_GLNP = 6
        const val FC2_GLNP = 7
        const val VSX2 = 8
    }

    /**
     * Values outside 0 to 8 show as "Other". Unlike the spaced labels, the GLNP labels keep their
     * underscores.
     */
    override fun toText(): String {
        return when (value()) {
            OPEN_LOOP -> "Open Loop"
            FC1 -> "FC1"
            FC2 -> "FC2"
            VS -> "VS"
            VS_26_99 -> "VS + 26-99"
            VS_UPS26_99 -> "VS + UPS26-99"
            FC1_GLNP -> "FC1_GLNP"
            FC2_GLNP -> "FC2_GLNP"
            VSX2 -> "VS X2"
            else -> "Other"
        }
    }
}
