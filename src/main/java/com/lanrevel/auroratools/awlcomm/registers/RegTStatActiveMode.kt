package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * The mode the thermostat is set to, with the same codes as the active mode field of the
 * thermostat active settings.
 */
abstract class RegTStatActiveMode(inRegisterMap: Map<Int, Register>, registers: List<Int>) :
	RegInteger(inRegisterMap, registers) {
	companion object {
		const val OFF = 0
		const val AUTO = 1
		const val COOL = 2
		const val HEAT = 3
		const val EMHT = 4
	}

	override fun toText(): String {
		return when (value()) {
			OFF -> "Off"
			AUTO -> "Auto"
			COOL -> "Cool"
			HEAT -> "Heat"
			EMHT -> "EMHT"
			else -> "Unknown"
		}
	}
}
