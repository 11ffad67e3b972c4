/*
 * Formats an integer register as a dash, then the high byte through getHighByteAscii, then the low
 * byte as two digits.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.extensions.getHighByteAscii
import com.lanrevel.auroratools.extensions.getLowByte

abstract class RegFirmwareBetaId(inRegisterMap : Map<Int, Register>, registers : List<Int>) : RegInteger(inRegisterMap, registers) {
	override fun toString(): String {
		// Values of 0 or less, or 0xFFFF and above, give an empty string; a low byte of 3 prints
		// as 03.
		return if (value().toString().isBlank() || value() <= 0 || value() >= 0xFFFF) {
			""
		} else {
			"-" + getHighByteAscii(value().toUShort()) + getLowByte(value().toUShort()).toString().padStart(2, '0')
		}
	}

	override fun toText() = toString()
}
