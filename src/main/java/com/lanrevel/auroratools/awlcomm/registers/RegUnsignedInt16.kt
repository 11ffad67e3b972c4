/*
 * Reads one register as an unsigned 16-bit number scaled by decimalPlaces. It writes a scaled user
 * value back to the same register. toString and toText format the reading with US separators.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException
import java.math.BigDecimal
import java.util.Locale

abstract class RegUnsignedInt16(registerMap: Map<Int, Register>, registers: List<Int>, private val decimalPlaces: Int) :
    RegGeneric(registerMap, registers) {

    // Avoid floating point precision errors by relying on BigDecimal
    private val readScale: Double = BigDecimal.valueOf(1L).movePointLeft(decimalPlaces).toDouble()

    override fun value(): Double {
        // String.toUShort accepts only 0 to 65535, so any other raw text throws
        // NumberFormatException. A missing value throws RegisterRawValueNullException instead.
        val nonScaledValue: UShort = inRegisterMap[registers[0]]?.rawValue?.toUShort()
            ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
        return nonScaledValue.toDouble() * readScale
    }

    override fun getSetQueryString(valueToSet: String): String {
        // Example: "70.25" with one place becomes 702 after truncation, giving "<register>,702".
        val scaledValue = BigDecimal.valueOf(valueToSet.toDouble()).movePointRight(decimalPlaces).toInt()
        return "${registers[0]},$scaledValue"
    }

    override fun toString(): String {
        return "%.${decimalPlaces}f".format(Locale.US, this.value())
    }

    override fun toText(): String {
        return this.toString()
    }
}
