package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * The alarm reported for a home automation input, as a raw code (see
 * PossibleValues.HomeAutomation).
 */
abstract class RegHomeAutomationAlarmAction(inRegisterMap: Map<Int, Register>, registers: List<Int>) :
	RegInteger(inRegisterMap, registers)
