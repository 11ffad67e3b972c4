/*
 * Reads the first listed register's raw value from the shared map as an Int, and builds write
 * strings of the form register,value.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException

abstract class RegInteger (inRegisterMap: Map<Int, Register>, registers: List<Int>)
	: RegGeneric(inRegisterMap, registers) {

	override fun value(): Int {
		// A missing entry or a null raw value throws RegisterRawValueNullException instead of
		// giving a default; an empty registers list fails at index 0.
		val rawValue = this.inRegisterMap[registers[0]]?.rawValue
			?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
		return rawValue.toInt()
	}

	override fun getSetQueryString(valueToSet: String) = "${registers[0]},$valueToSet"

	override fun toString(): String = value().toString()
	override fun toText() = toString()
}
