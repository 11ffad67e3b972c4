/*
 * Reads a single register as it is, or two registers as one 32-bit value with the first register
 * as the high word. It builds the matching write query, splitting a 32-bit value back into words.
 * Writes go to writeOtherRegisters when that is set, and to the read registers otherwise.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException
import com.lanrevel.auroratools.awlcomm.combineUShortsToUInt
import com.lanrevel.auroratools.extensions.highShort
import com.lanrevel.auroratools.extensions.lowShort
import java.util.Locale

/**
 * A register which is numerical data made up of bit-packed information.
 * Holds its bits in one or two ushort registers.
 */
open class RegBitPacked(
	inRegisterMap: Map<Int, Register>,
	registers: List<Int>,
	val disabledValue: UInt? = null
) : RegGeneric(inRegisterMap, registers) {

	override fun value(): UInt {
		return when (registers.size) {
			1 -> inRegisterMap[registers[0]]?.rawValue?.toUInt() ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
			2 -> combineUShorts(inRegisterMap[registers[0]], inRegisterMap[registers[1]])
			else -> throw Exception("Expecting 1 or 2 parentRegisters in list, found ${registers.size}")
		}
	}

	/**
	 * With registers [10, 11] and value "65537" (0x00010001), the query is "10,1;11,1". The case
	 * is chosen by the size of registers but indexes the write list, so that list needs at least
	 * as many entries.
	 */
	override fun getSetQueryString(valueToSet: String): String {
		val writeOtherRegisters = writeOtherRegisters ?: registers
		return when (registers.size) {
			1 -> "${writeOtherRegisters[0]},$valueToSet"
			2 -> "${writeOtherRegisters[0]},${valueToSet.toUInt().highShort};${writeOtherRegisters[1]},${valueToSet.toUInt().lowShort}"
			else -> throw Exception("Expecting 1 or 2 parentRegisters in list, found ${writeOtherRegisters.size}")
		}
	}

	override fun toText(): String {
		return this.toString()
	}

	/**
	 * @param high The MSW of the 32-bit value
	 * @param low The LSW of the 32-bit value
	 */
	private fun combineUShorts(high: Register?, low: Register?): UInt {
		val high = high?.rawValue?.toUInt() ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
		val low = low?.rawValue?.toUInt() ?: throw RegisterRawValueNullException("Register ${registers[1]} rawValue is null")
		return combineUShortsToUInt(high, low)
	}

	/**
	 * Each register becomes four uppercase hex digits, and the results are joined by spaces. A
	 * missing raw value gives an empty segment. For example, raw values 1 and 0xABCD give "0001
	 * ABCD".
	 */
	fun toHexDisplay(): String {
		return registers.joinToString(" ") { index ->
			inRegisterMap[index]?.rawValue?.let { rawValue ->
				rawValue
					.toUInt()
					.toString(16)
					.padStart(4, '0')
					.uppercase(Locale.ROOT)
			}.orEmpty()
		}
	}

	override fun toString(): String {
		return this.value().toString()
	}

	/**
	 * When disabledValue is null this returns false, because value() either returns a UInt or
	 * throws.
	 */
	fun isDisabled(): Boolean {
		return value() == disabledValue
	}
}
