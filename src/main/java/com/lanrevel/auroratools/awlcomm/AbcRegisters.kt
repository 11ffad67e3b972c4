package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue

// Holds the register data map of the ABC board and the inner wrappers that read
// individual registers and bit fields from it.
data class AbcRegisters(var registerDataMap: MutableMap<Int, Register> = LinkedHashMap()) {

    // Returns the currently connected ABC, or throws if none is connected.
    private fun getConnectedAbcInfo(): Abc {
        // Callers of getConnectedAbcInfo must handle AbcNotFoundException, because a null
        // connectedAbc is never returned.
        val result = ConnectedUnitInfo.connectedAbc ?: throw AbcNotFoundException("ABC not found.")
        return result
    }

    /**
     * The bit wrappers below are built from this wrapper's map, register list and disabledValue.
     * Each one reads bit 0, 5, 7, 9 or 10 of the same register, 0x0000.
     */
    inner class SoftwareConfigOptions : RegBitPacked(registerDataMap, listOf(0x0000)) {
        inner class Y1Y2FinishModeFinishMode : RegBitSingle(
            this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 0
        )

        inner class EHPowerMode : RegBitSingle(
            this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 5
        ), Spinnerable {
            /**
             * The spinner choices come from PossibleValues.ehmode. toText shows the entry whose
             * key matches the current bit value.
             */
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ehmode
            override fun toText() : String { return this.getCurrentPossibleValueByKey() }
        }

        inner class CompressorType : RegBitSingle(
            this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 7
        )

        inner class TestMode : RegBitSingle(this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 9)
        inner class VoltageAlarmControl : RegBitSingle(this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 10)
    }

    /**
     * Each RegInteger wrapper reads only the single register address in its list.
     */
    inner class PowerUpTimer : RegInteger(registerDataMap, listOf(0x0001))

    inner class AbcFirmwareRevision : RegFirmwareRevision(registerDataMap, listOf(0x0002))

    inner class DipSwitchOverride : RegInteger(registerDataMap, listOf(0x0004)) {
        override fun toText() : String {
            // The sentinel 32_767 alone reads as "Manual"; every other value, including 0 and
            // negatives, reads as "Overridden".
            return if (this.value() == 32_767)
                "Manual"
            else
                "Overridden"
        }

        /**
         * This must test the same sentinel as toText, so that isActive() is true exactly when the
         * text is "Overridden".
         */
        fun isActive() : Boolean { return this.value() != 32_767 }
    }

    inner class CurrentAntiShortCycleDelayForCompressorLowSpeed : RegInteger(registerDataMap, listOf(0x0006))
    inner class CurrentAntiShortCycleDelayForCompressorHighSpeed : RegInteger(registerDataMap, listOf(0x0007))
    inner class AbcFirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(0x0008))
    inner class MinimumRunTime : RegInteger(registerDataMap, listOf(0x0009))
    inner class BlowerOnTimeSetting : RegInteger(registerDataMap, listOf(0x000C))
    inner class BlowerOffTimeCountdownTimer : RegInteger(registerDataMap, listOf(0x000F))
    /**
     * Appends a volt unit to the base integer text. For example, a base text of "240" gives "240
     * V".
     */
    inner class EstimatedLineVoltage : RegInteger(registerDataMap, listOf(0x0010)) {
        override fun toText() : String {
            return super.toText() + " V"
        }
    }
    inner class TimeDelayBetweenHeatStages : RegInteger(registerDataMap, listOf(0x0011))
    inner class FreezeDetection1InputReading : RegSensorKitValue(registerDataMap, listOf(0x0013), 1)
    inner class FreezeDetection2InputReading : RegSensorKitValue(registerDataMap, listOf(0x0014), 1)
    inner class CondensateInputRead : RegInteger(registerDataMap, listOf(0x0015)) {
        override fun toText() : String {
            // Readings below 270 report "Fault", and 270 or above report "Normal". For example,
            // 269 gives "Fault" and 270 gives "Normal".
            return if (this.value() < 270)
                "Fault"
            else
                "Normal"
        }
    }
    /**
     * The fault code sits in the bit range bounded by 0 and 7, and the lockout flag is bit 15 of
     * register 0x0019.
     */
    inner class LockoutStatus : RegBitPacked(registerDataMap, listOf(0x0019)) {
        inner class FaultCode : RegBitRange(this@LockoutStatus.inRegisterMap, this@LockoutStatus.registers, this@LockoutStatus.disabledValue, 0, 7)
        inner class LockoutFlag : RegBitSingle(this@LockoutStatus.inRegisterMap, this@LockoutStatus.registers, this@LockoutStatus.disabledValue, 15)
    }
    /**
     * Uses the same bit layout as LockoutStatus, applied to register 0x001A. Changes to one layout
     * should be mirrored in the other.
     */
    inner class LastLockout : RegBitPacked(registerDataMap, listOf(0x001A)) {
        inner class FaultCode : RegBitRange(this@LastLockout.inRegisterMap, this@LastLockout.registers, this@LastLockout.disabledValue, 0, 7)
        inner class LockoutFlag : RegBitSingle(this@LastLockout.inRegisterMap, this@LastLockout.registers, this@LastLockout.disabledValue, 15)
    }
    /**
     * Each bit's toText returns its label with a trailing space, or an empty string when clear.
     * Joining all of them gives a space-separated list. For example, bits 0 and 3 set give "CC G
     * ".
     */
    inner class ActiveOutputsAtTimeOfLastLockout : RegBitPacked(registerDataMap, listOf(0x001B)) {
        inner class CcCompressorContactorEnable : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 0) {
            override fun toText() : String {
                return if (this.toBoolean()) "CC " else ""
            }
        }

        inner class Cc2CompressorSpeedOutput : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 1) {
            override fun toText() : String {
                return if (this.toBoolean()) "CC2 " else ""
            }
        }

        inner class RvReversingValve : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 2) {
            override fun toText() : String {
                return if (this.toBoolean()) "O " else ""
            }
        }

        inner class FPscFanBlower : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 3) {
            override fun toText() : String {
                return if (this.toBoolean()) "G " else ""
            }
        }

        inner class Eh1ElectricHeat1 : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 4) {
            override fun toText() : String {
                return if (this.toBoolean()) "EH1 " else ""
            }
        }

        inner class Eh2ElectricHeat2 : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 5) {
            override fun toText() : String {
                return if (this.toBoolean()) "EH2 " else ""
            }
        }

        inner class AccAccessoryRelay : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 9) {
            override fun toText() : String {
                return if (this.toBoolean()) "AR " else ""
            }
        }

        inner class LLockout : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 10) {
            override fun toText() : String {
                return if (this.toBoolean()) "LO " else ""
            }
        }

        inner class AlmAlarm : RegBitSingle(this@ActiveOutputsAtTimeOfLastLockout.inRegisterMap, this@ActiveOutputsAtTimeOfLastLockout.registers, this@ActiveOutputsAtTimeOfLastLockout.disabledValue, 11) {
            override fun toText() : String {
                return if (this.toBoolean()) "AL " else ""
            }
        }
    }
    /**
     * Uses the same label scheme as the outputs register: a set bit gives its label and a trailing
     * space, a clear bit gives "". Bits 0 through 9 are mapped in order.
     */
    inner class ActiveInputsAtTimeOfLastLockout : RegBitPacked(registerDataMap, listOf(0x001C)) {
        inner class TstatY1 : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 0) {
            override fun toText() : String {
                return if (this.toBoolean()) "Y1 " else ""
            }
        }

        inner class TstatY2 : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 1) {
            override fun toText() : String {
                return if (this.toBoolean()) "Y2 " else ""
            }
        }

        inner class TstatW : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 2) {
            override fun toText() : String {
                return if (this.toBoolean()) "W " else ""
            }
        }

        /**
         * The label "O " is also used by RvReversingValve in the outputs register. Only the
         * register a label was read from tells the two apart.
         */
        inner class TstatO : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 3) {
            override fun toText() : String {
                return if (this.toBoolean()) "O " else ""
            }
        }

        inner class TstatG : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 4) {
            override fun toText() : String {
                return if (this.toBoolean()) "G " else ""
            }
        }

        inner class TstatDH : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 5) {
            override fun toText() : String {
                return if (this.toBoolean()) "DH " else ""
            }
        }

        inner class TstatES : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 6) {
            override fun toText() : String {
                return if (this.toBoolean()) "ES " else ""
            }
        }

        inner class TstatLPS : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 7) {
            override fun toText() : String {
                return if (this.toBoolean()) "LPS " else ""
            }
        }

        inner class TstatHPS : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 8) {
            override fun toText() : String {
                return if (this.toBoolean()) "HPS " else ""
            }
        }

        inner class TstatLS : RegBitSingle(this@ActiveInputsAtTimeOfLastLockout.inRegisterMap, this@ActiveInputsAtTimeOfLastLockout.registers, this@ActiveInputsAtTimeOfLastLockout.disabledValue, 9) {
            override fun toText() : String {
                return if (this.toBoolean()) "LS " else ""
            }
        }
    }
    /**
     * A value of 0 renders as an empty string, so an empty field shows when there is no last
     * fault.
     */
    inner class LastFault : RegInteger(registerDataMap, listOf(0x001D)) {
        override fun toText() : String {
            return if (this.value() != 0)
                this.toString()
            else
                ""
        }
    }

}
