/*
 * Reads the first listed register in the shared map as a boolean, and builds write strings of the
 * form register,value.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

abstract class RegBoolean (inRegisterMap : Map<Int, Register>, registers : List<Int>)
	: RegGeneric(inRegisterMap, registers) {

	override fun value(): Boolean {
		val rawValue = this.inRegisterMap[registers[0]]?.rawValue
			?: throw IllegalAccessException(
				"Value not found. Was register ${registers[0]} subscribed to before attempting to access?")
		// Only a raw value of exactly 1 reads as true; 0 and any other number read as false.
		return 1 == rawValue.toInt()
	}

	override fun getSetQueryString(valueToSet: String) = "${registers[0]},$valueToSet"

	override fun toString(): String = value().toString()
	override fun toText() = toString()
}
