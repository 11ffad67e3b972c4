/*
 * Converts one 16-bit register to a signed decimal reading and back. getNonScaledValue parses the
 * raw text and folds it into signed range. value() scales that by decimalPlaces, and
 * toString/toText format it. getSetQueryString turns user input into a register write.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException
import java.math.BigDecimal
import java.util.Locale

abstract class RegSignedInt16(inRegisterMap: Map<Int, Register>, registers: List<Int>, val decimalPlaces: Int) :
    RegGeneric(inRegisterMap, registers) {

    // Avoid floating point precision errors by relying on BigDecimal
    protected val readScale: Double = BigDecimal.valueOf(1L).movePointLeft(decimalPlaces).toDouble()

    override fun value(): Double {
        return this.getNonScaledValue().toDouble() * readScale
    }

    protected fun getNonScaledValue(): Int {
        // Throws RegisterRawValueNullException if the register is missing or has no raw value.
        // Example: raw 65535 becomes -1, which reads -0.1 with one decimal place.
        val nonScaledValue = inRegisterMap[registers[0]]?.rawValue?.toInt()
            ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
        // If it's a negative number (i.e., >32767), subtract 65536
        return if (nonScaledValue > 32767) nonScaledValue - 65536 else nonScaledValue
    }

    override fun getSetQueryString(valueToSet: String): String {
        // Shifting the decimal point avoids Double multiplication, and toInt drops any extra
        // digits. Example: "-12.56" with one place becomes -125, giving "<register>,-125".
        val scaledValue = BigDecimal.valueOf(valueToSet.toDouble()).movePointRight(decimalPlaces).toInt()
        return "${registers[0]},$scaledValue"
    }

    override fun toString(): String {
        // Locale.US keeps a period as the decimal separator whatever the device locale.
        return "%.${decimalPlaces}f".format(Locale.US, this.value())
    }

    override fun toText(): String {
        return this.toString()
    }
}
