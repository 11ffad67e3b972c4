/*
 * Decodes a zone's configuration fields from a bit-packed register set, each as an inner class
 * over the outer instance's registers and disabledValue. Every field overrides writeOtherRegisters
 * with the constructor's writeRegisters, so a change to any one of them carries the same extra
 * register list. Bits 6 and 7 are left unclaimed.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable

/**
 * Zone Config
 */
open class RegIz2ZoneConfig (
    inRegisterMap:Map<Int,Register>,
    registers:List<Int>,
    val writeRegisters: List<Int> // The registers to write if this value changes
) : RegBitPacked(inRegisterMap,registers) {
    inner class DeviceType: RegBitRange(inRegisterMap, registers, disabledValue, 0,2), Spinnerable {
        override val writeOtherRegisters = writeRegisters
        override val possibleValues = PossibleValues.TStat.Iz2.zoneDeviceType
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class Size: RegBitRange(inRegisterMap, registers, disabledValue, 3,4), Spinnerable {
        override val writeOtherRegisters = writeRegisters
        override val possibleValues = PossibleValues.TStat.Iz2.zoneSize
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class Priority: RegBitSingle(inRegisterMap, registers, disabledValue, 5), Spinnerable {
        override val writeOtherRegisters = writeRegisters
        override val possibleValues = PossibleValues.TStat.Iz2.zonePriority
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class Percentage: RegBitRange(inRegisterMap, registers, disabledValue, 8,14) {
        override val writeOtherRegisters = writeRegisters
        /**
         * Appends a percent sign to the inherited text, so a field value of 50 shows as "50%".
         */
        override fun toText() = "${super.toText()}%"
    }
}
