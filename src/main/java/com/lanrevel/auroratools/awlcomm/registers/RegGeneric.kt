/*
 * Base for register views over the shared inRegisterMap, keyed by registers; subclasses supply the
 * value, the text and, for writes, the query string.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import timber.log.Timber

abstract class RegGeneric(var inRegisterMap: Map<Int, Register>, val registers: List<Int>) {
	open val writeOtherRegisters: List<Int>? = null

	abstract fun toText():String
	abstract fun value(): Any
	open fun getSetQueryString(valueToSet: String): String {
		Timber.e("Called RegGeneric#getSetQueryString, but no implementation for getSetQueryString exists for registers: $registers")
		return ""
	}
}
