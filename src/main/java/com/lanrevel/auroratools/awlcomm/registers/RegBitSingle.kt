package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * Bit packed boolean
 */
open class RegBitSingle(
	inRegisterMap: Map<Int, Register>,
	registers: List<Int>,
	disabledValue: UInt?,
	bit: Int
) :
	RegBitRange(inRegisterMap, registers, disabledValue, bit, bit) {

	/**
	 * A one-bit range yields only 0 or 1, so this is true only when the bit is set. A disabled
	 * parent reads as 0 and so as false.
	 */
	fun toBoolean() = super.value() == 1u

	/**
	 * Gets the [String] representation of the value. The optional parameters are the [String] values for [on] or [off].
	 */
	fun toBooleanString(off: String = "Off", on: String = "On"): String {
		return if (toBoolean()) {
			on
		} else {
			off
		}
	}

	override fun toString(): String = value().toString()

	override fun toText() = toString()
}
