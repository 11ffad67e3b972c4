/*
 * Decodes one 16-bit register into a board type code and its text label. value() and toString()
 * report the whole raw word. getBoardType() splits that word into bytes and filters each byte
 * against the accepted codes, and toText() passes the chosen code to Abc.Type.asString. Every read
 * throws RegisterRawValueNullException when the register has no raw value.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException
import com.lanrevel.auroratools.extensions.lowByte
import com.lanrevel.auroratools.extensions.highByte

/**
 * Reads the board type from the Type register.
 * The low byte is checked first; if it holds no known type, the high byte is used.
 */
abstract class RegAuroraSystemType(inRegisterMap: Map<Int, Register>,
	registers: List<Int>) : RegGeneric(inRegisterMap, registers) {

	override fun value(): UInt =
		inRegisterMap[registers[0]]?.rawValue?.toUInt()
			?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")

	private fun getPrimary(): Int {
		val value = inRegisterMap[registers[0]]?.rawValue?.toUShort()
			?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
		return value.lowByte.toInt().getBoardTypeFromAst()
	}

	private fun getSecondary(): Int {
		val value = inRegisterMap[registers[0]]?.rawValue?.toUShort()
			?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
		return value.highByte.toInt().getBoardTypeFromAst()
	}

	/**
	 * Raw 0x0300 has low byte 0 and high byte 0x03, so it gives 3. Raw 0x0205 gives 5 from the low
	 * byte. When neither byte is accepted, the result is 0.
	 */
	fun getBoardType() = if (getPrimary() != 0) getPrimary() else getSecondary()

	override fun toString(): String {
		return value().toString()
	}

	override fun toText(): String {
		return Abc.Type.asString(getBoardType())
	}

	/**
	 * Returns the byte unchanged for 0x01 and for 0x03 through 0x14, and returns 0 otherwise, so
	 * 0x02 and anything above 0x14 count as unknown.
	 */
	private fun Int.getBoardTypeFromAst(): Int {
		return when (this) {
			0x01 -> this
			0x03 -> this
			0x04 -> this
			0x05 -> this
			0x06 -> this
			0x07 -> this
			0x08 -> this
			0x09 -> this
			0x0A -> this
			0x0B -> this
			0x0C -> this
			0x0D -> this
			0x0E -> this
			0x0F -> this
			0x10 -> this
			0x11 -> this
			0x12 -> this
			0x13 -> this
			0x14 -> this
			else -> 0
		}
	}
}
