/*
 * Reads an unsigned 32-bit quantity from two registers. value() joins the raw values with
 * combineUShortsToUInt and scales the result by decimalPlaces. toString and toText print it with
 * that many digits after the point.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException
import com.lanrevel.auroratools.awlcomm.combineUShortsToUInt
import java.math.BigDecimal

abstract class RegUnsignedInt32(registerMap: Map<Int, Register>, registers: List<Int>, private val decimalPlaces: Int) :
    RegGeneric(registerMap, registers) {

    // Avoid floating point precision errors by relying on BigDecimal
    private val readScale: Double = BigDecimal.valueOf(1L).movePointLeft(decimalPlaces).toDouble()
    private val writeScale: Double = BigDecimal.valueOf(1L).movePointRight(decimalPlaces).toDouble()

    override fun value(): Double {
        // Both registers need a raw value; the first one missing throws
        // RegisterRawValueNullException.
        val reg1: UInt = inRegisterMap[registers[0]]?.rawValue?.toUInt()
            ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
        val reg2: UInt = inRegisterMap[registers[1]]?.rawValue?.toUInt()
            ?: throw RegisterRawValueNullException("Register ${registers[1]} rawValue is null")
        // With three decimal places the scale is 0.001, so a combined 123456 reads as 123.456.
        return combineUShortsToUInt(reg1, reg2).toDouble() * readScale
    }

    override fun toString(): String {
        return "%.${decimalPlaces}f".format(this.value())
    }

    override fun toText(): String {
        return this.toString()
    }


}
