/*
 * Shows an integer register as a version with two decimals, so a raw 123 gives 1.23 and a raw 0
 * gives an empty string.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

abstract class RegFirmwareRevision(inRegisterMap : Map<Int, Register>, registers : List<Int>) : RegInteger(inRegisterMap, registers) {

	override fun toString(): String {
		return if (value().toString().isBlank() || value() == 0) {
			""
		} else {
			"%.2f".format(value().toFloat() / 100.0f)
		}
	}

	override fun toText() = toString()
}
