package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.Register

/**
 * The equipment type the ABC reports, coded like [Abc.Type], so 3 (ABCVSP) is a Variable Speed unit.
 */
abstract class RegAbcType(inRegisterMap: Map<Int, Register>, registers: List<Int>) :
	RegInteger(inRegisterMap, registers) {

	override fun toText(): String {
		return Abc.Type.asString(value())
	}
}
