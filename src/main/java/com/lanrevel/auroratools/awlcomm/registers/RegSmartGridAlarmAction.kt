package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * The action taken on a smart grid signal, as a raw code (see PossibleValues.SmartGrid.alarmAction).
 */
abstract class RegSmartGridAlarmAction(inRegisterMap: Map<Int, Register>, registers: List<Int>) :
	RegInteger(inRegisterMap, registers)
