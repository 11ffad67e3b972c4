/*
 * Splits one packed accessory register into three bit fields. The mode is bits 0–1, the run-time
 * setting bits 2–7 and the calendar setting bits 8–12. Each is an inner class, so it reads the
 * outer map, registers and maximums. It shows its current key as the matching label from a
 * PossibleValues list.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable

/**
 * The two maximums only bound the option lists built for the run-time and calendar spinners.
 * writeRegisters defaults to null.
 */
open class RegTStatAccessory(
    inRegisterMap: Map<Int, Register>,
    registers: List<Int>,
    val runtimeSettingMax: Int,
    val calendarSettingMax: Int,
    val writeRegisters: List<Int>? = null
) :
    RegBitPacked(inRegisterMap, registers, null) {

    inner class ModeOfOperation : RegBitRange(inRegisterMap, registers, disabledValue, 0, 1), Spinnerable {
        /**
         * Every field hands the same outer writeRegisters on, so a write from any field targets
         * those registers when they are given.
         */
        override val writeOtherRegisters = writeRegisters

        override val possibleValues = PossibleValues.TStat.accessoryModeOfOperation

        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class RunTimeSetting : RegBitRange(inRegisterMap, registers, disabledValue, 2, 7), Spinnerable {
        override val writeOtherRegisters = writeRegisters

        /**
         * The option list is built from runtimeSettingMax each time a RunTimeSetting is created.
         */
        override val possibleValues = PossibleValues.TStat.getAccessoryRuntimeSetting(runtimeSettingMax)

        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class CalendarSetting : RegBitRange(inRegisterMap, registers, disabledValue, 8, 12), Spinnerable {
        override val writeOtherRegisters = writeRegisters

        /**
         * The option list is built from calendarSettingMax each time a CalendarSetting is created.
         */
        override val possibleValues = PossibleValues.TStat.getAccessoryCalendarSetting(calendarSettingMax)

        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
}
