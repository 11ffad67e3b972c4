package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * Bit packed boolean
 */
open class RegDipSwitch(
	inRegisterMap: Map<Int, Register>,
	registers: List<Int>,
	disabledValue: UInt?,
	bit: Int) : RegBitSingle(inRegisterMap,
	registers, disabledValue, bit)
