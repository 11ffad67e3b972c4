package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.registers.RegBitRange

/** Combines two 16-bit halves into one 32-bit value (e.g. high 0xFFFF -> 0xFFFF0000). **/
fun combineUShortsToUInt(high: UInt, low: UInt): UInt = (high shl 16) or low

/**
 * Only a value of 0 or 1 maps to "Off" or "On". Any other value gives "Unknown".
 */
fun RegBitRange.toOnOff(): String = when (this.getBitPackedValue()) {

    0u -> "Off"
    1u -> "On"
    else -> "Unknown"
}
