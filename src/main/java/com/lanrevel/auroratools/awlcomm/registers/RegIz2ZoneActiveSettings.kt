/*
 * Decodes one zone's active state from a bit-packed set of registers, exposing each field as an
 * inner class that reads the outer instance's register map, register list and disabledValue.
 * Because of this, every field decodes from the same packed registers. Enumerated fields implement
 * Spinnerable and get their text by looking up the current value in a PossibleValues table. The
 * two setpoints and the intermittent times expose plain numbers instead. No field here claims bit
 * 5.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable

/**
 * Zone Active Settings
 */
open class RegIz2ZoneActiveSettings (
    inRegisterMap:Map<Int,Register>,
    registers:List<Int>,
    val zoneNumber: Int
) : RegBitPacked(inRegisterMap,registers) {
    inner class TemporaryOverrideEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 0), Spinnerable {
        override val possibleValues = PossibleValues.offOn
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * Passes 1 and 3 as the bounds to RegBitRange, filling the span between the override flag at
     * bit 0 and the damper at bit 4.
     */
    inner class Call: RegBitRange(inRegisterMap, registers, disabledValue, 1,3), Spinnerable {
        override val possibleValues = PossibleValues.TStat.Iz2.zoneCall
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class Damper : RegBitSingle(inRegisterMap, registers, disabledValue, 4), Spinnerable {
        override val possibleValues = PossibleValues.TStat.Iz2.zoneDamper
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class ScheduleMode : RegBitRange(inRegisterMap, registers, disabledValue, 6,7 ), Spinnerable {
        override val possibleValues = PossibleValues.TStat.Iz2.zoneScheduleMode
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class ActiveMode : RegBitRange(inRegisterMap, registers, disabledValue, 8,10 ), Spinnerable {
        override val possibleValues = PossibleValues.TStat.Iz2.zoneActiveMode
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class ActiveHeatingSetpoint: RegBitRange(inRegisterMap, registers, disabledValue, 11,16 ) {
        /**
         * The packed field holds the setpoint less 36, so a stored field of 32 reads back as 68.
         */
        override fun value(): UInt {
            return super.value() + 36u
        }
    }

    inner class ActiveCoolingSetpoint: RegBitRange(inRegisterMap, registers, disabledValue, 17,22 ) {
        /**
         * Uses the same offset of 36 as the heating setpoint, so a stored field of 40 reads back
         * as 76.
         */
        override fun value(): UInt {
            return super.value() + 36u
        }
    }

    inner class FanMode: RegBitRange(inRegisterMap, registers, disabledValue, 23,24 ), Spinnerable {
        override val possibleValues = PossibleValues.TStat.Iz2.zoneFanMode
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * Neither intermittent time has a text table or an offset, so each shows the raw value of its
     * bit range.
     */
    inner class IntermittentOnTime: RegBitRange(inRegisterMap, registers, disabledValue, 25,27 )
    inner class IntermittentOffTime: RegBitRange(inRegisterMap, registers, disabledValue, 28,30 )

    inner class FanOverrideEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 31), Spinnerable {
        override val possibleValues = PossibleValues.offOn
        override fun toText() = getCurrentPossibleValueByKey()
    }
}
