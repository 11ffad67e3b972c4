/*
 * Reads a signed 32-bit quantity split across two registers. value() fetches both raw values,
 * joins them with combineUShortsToUInt, reads the result as signed and scales it by decimalPlaces.
 * toString and toText then print it with exactly that many digits after the point.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException
import com.lanrevel.auroratools.awlcomm.combineUShortsToUInt
import java.math.BigDecimal

abstract class RegSignedInt32(registerMap: Map<Int, Register>, registers: List<Int>, private val decimalPlaces: Int) :
    RegGeneric(registerMap, registers) {

    // Avoid floating point precision errors by relying on BigDecimal
    private val readScale: Double = BigDecimal.valueOf(1L).movePointLeft(decimalPlaces).toDouble()
    private val writeScale: Double = BigDecimal.valueOf(1L).movePointRight(decimalPlaces).toDouble()

    override fun value(): Double {
        // Each of the two registers must be present with a raw value; otherwise
        // RegisterRawValueNullException names the missing one.
        val reg1: UInt = inRegisterMap[registers[0]]?.rawValue?.toUInt()
            ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
        val reg2: UInt = inRegisterMap[registers[1]]?.rawValue?.toUInt()
            ?: throw RegisterRawValueNullException("Register ${registers[1]} rawValue is null")
        // UInt.toInt keeps the 32 bits and reads them as two's complement, so combined values
        // above 2147483647 come out negative. For example, all bits set gives -1.
        val nonScaledValue: Int = (combineUShortsToUInt(reg1, reg2)).toInt()
        // If it's a negative number (i.e., >2147483647), subtract 4294967296 (i.e. 2^32)
        val nonScaledValueSigned =
            (if (nonScaledValue > Int.MAX_VALUE) nonScaledValue - 4294967296L else nonScaledValue.toLong()).toDouble()
        // The Long-to-Double step is exact for the full 32-bit range, so only the scaling can add
        // rounding. With two decimal places, -1 reads as -0.01.
        return nonScaledValueSigned * readScale
    }

    override fun toString(): String {
        return "%.${decimalPlaces}f".format(this.value())
    }

    override fun toText(): String {
        return this.toString()
    }


}
