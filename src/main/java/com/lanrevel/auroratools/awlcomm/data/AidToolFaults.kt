package com.lanrevel.auroratools.awlcomm.data

import com.lanrevel.auroratools.data.Faults

/**
 * Text of the ABC's lockout code for the AID Tool screens: "E<code> - <name>" from the fault list,
 * or "None" for code 0.
 */
class AidToolFaults {

    fun getDescription(lockoutCode: UInt): String {
        return if (lockoutCode == 0u) "None" else Faults.getFaultByCode(lockoutCode.toInt()).toString()
    }

    /**
     * For 5 and 7 Series boards, which report more: a home automation fault (E23, E24) names the
     * alarm set up for that input, and any other fault takes the board's own lockout message when
     * it sends one.
     */
    fun getDescription(lockoutCode: UInt, ha1Action: Int, ha2Action: Int, shortMsg: String): String {
        val alarm = when (lockoutCode) {
            23u -> PossibleValues.HomeAutomation.alarmActionHA1.firstOrNull { it.key == ha1Action.toString() }
            24u -> PossibleValues.HomeAutomation.alarmActionHA2.firstOrNull { it.key == ha2Action.toString() }
            else -> null
        }
        return when {
            lockoutCode == 0u -> "None"
            alarm != null && alarm.key != "0" -> "E$lockoutCode - $alarm"
            shortMsg.isNotBlank() -> "E$lockoutCode - ${shortMsg.trim()}"
            else -> getDescription(lockoutCode)
        }
    }
}
