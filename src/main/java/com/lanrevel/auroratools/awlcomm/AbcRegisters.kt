/*
 * Gives each register or register group of an ABC control board a typed wrapper that decodes raw
 * values from one map keyed by register number. AbcRegisters owns that map, and every wrapper is
 * an inner class that hands registerDataMap and its register numbers to a base such as RegInteger,
 * RegSignedInt16, RegString or RegBitPacked. Packed registers nest further inner classes for
 * single bits (RegBitSingle) and bit ranges (RegBitRange), which reuse the group's map, register
 * list and disabled value. Subclasses mostly override toText, choose a spinner list or add write
 * targets. Some consult the connected ABC, which throws AbcNotFoundException when none is
 * connected. Each wrapper captures the map reference when it is built, so reassigning the var
 * later does not reach wrappers that already exist, and the data class copy() shares the same map.
 */
package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.AbcBaseType
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.data.TStatFaults
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.ActionButtonable
import com.lanrevel.auroratools.awlcomm.interfaces.RegisterOverrideable
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.interfaces.ToggleButtonable
import com.lanrevel.auroratools.awlcomm.interfaces.units.TempF
import com.lanrevel.auroratools.awlcomm.registers.RegAbcType
import com.lanrevel.auroratools.awlcomm.registers.RegAuroraInputs
import com.lanrevel.auroratools.awlcomm.registers.RegAuroraSystemType
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegBoolean
import com.lanrevel.auroratools.awlcomm.registers.RegCommStatus
import com.lanrevel.auroratools.awlcomm.registers.RegDateTime
import com.lanrevel.auroratools.awlcomm.registers.RegDipSwitch
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.awlcomm.registers.RegHomeAutomationAlarmAction
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegIz2ZoneActiveSettings
import com.lanrevel.auroratools.awlcomm.registers.RegIz2ZoneConfig
import com.lanrevel.auroratools.awlcomm.registers.RegModeOfOperation
import com.lanrevel.auroratools.awlcomm.registers.RegOverride
import com.lanrevel.auroratools.awlcomm.registers.RegPumpType
import com.lanrevel.auroratools.awlcomm.registers.RegSensorKitValue
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegSignedInt32
import com.lanrevel.auroratools.awlcomm.registers.RegSmartGridAlarmAction
import com.lanrevel.auroratools.awlcomm.registers.RegString
import com.lanrevel.auroratools.awlcomm.registers.RegTStatAccessory
import com.lanrevel.auroratools.awlcomm.registers.RegTStatActiveMode
import com.lanrevel.auroratools.awlcomm.registers.RegTStatFault
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt32
import com.lanrevel.auroratools.awlcomm.registers.RegWriteOnlyAction

// Holds the register data map of the ABC board and the inner wrappers that read
// individual registers and bit fields from it.
@Suppress("PropertyName", "ClassName")
data class AbcRegisters(var registerDataMap: MutableMap<Int, Register> = LinkedHashMap()) {

    // Returns the currently connected ABC, or throws if none is connected.
    private val connectedAbcInfo: Abc get() {
        // The getter runs again on every access and reads ConnectedUnitInfo.connectedAbc at that
        // moment, with no caching. A null throws AbcNotFoundException, so BlowerType and PumpType
        // (when built), Iz2Config.maxZones, FanCall.toText and a zero reading in
        // VspControlCompSpeedActual.toText all throw while no ABC is connected.
        val result = ConnectedUnitInfo.connectedAbc ?: throw AbcNotFoundException("ABC not found.")
        return result
    }

    /**
     * Register 0x0000 packs option flags, and the nested fields read bit positions 0, 5, 7, 9 and
     * 10. The this@SoftwareConfigOptions qualifiers name the same inherited properties that later
     * groups reach without a qualifier, because a supertype constructor call cannot refer to the
     * nested instance being built.
     */
    inner class SoftwareConfigOptions : RegBitPacked(registerDataMap, listOf(0x0000)) {
        /**
         * Bit 0 has no toText override, so its text comes from RegBitSingle.
         */
        inner class Y1Y2FinishModeFinishMode : RegBitSingle(
            this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 0
        )

        /**
         * Bit 5 gets its text from the key lookup in PossibleValues.ehmode rather than from fixed
         * labels, so changing that list changes what this field shows.
         */
        inner class EHPowerMode : RegBitSingle(
            this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 5
        ), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ehmode
            override fun toText() : String { return this.getCurrentPossibleValueByKey() }
        }

        inner class CompressorType : RegBitSingle(
            this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 7
        )

        /**
         * Bits 9 and 10 follow the same pattern on one line each: a bit index passed to
         * RegBitSingle together with the group's map, registers and disabled value.
         */
        inner class TestMode : RegBitSingle(this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 9)
        inner class VoltageAlarmControl : RegBitSingle(this@SoftwareConfigOptions.inRegisterMap, this@SoftwareConfigOptions.registers, this@SoftwareConfigOptions.disabledValue, 10)
    }

    /**
     * The first registers are written in hexadecimal, 0x0000 to 0x001D (0 to 29), and from
     * AuroraOutputs onward in decimal starting at 30. The numbering is one continuous sequence
     * despite the change of notation.
     */
    inner class PowerUpTimer : RegInteger(registerDataMap, listOf(0x0001))

    inner class AbcFirmwareRevision : RegFirmwareRevision(registerDataMap, listOf(0x0002))

    /**
     * Register 4 is read as a flag: 32767 counts as not overridden and any other reading as an
     * active override. toText and isActive apply the same comparison, so they agree. A reading of
     * 100 gives "Overridden" with isActive() true, while 32767 gives "Manual" with isActive()
     * false.
     */
    inner class DipSwitchOverride : RegInteger(registerDataMap, listOf(0x0004)) {
        override fun toText() : String {
            return if (this.value() == 32_767)
                "Manual"
            else
                "Overridden"
        }

        fun isActive() : Boolean { return this.value() != 32_767 }
    }

    /**
     * The low-speed and high-speed anti-short-cycle delays sit in consecutive registers 6 and 7,
     * both read as plain integers.
     */
    inner class CurrentAntiShortCycleDelayForCompressorLowSpeed : RegInteger(registerDataMap, listOf(0x0006))
    inner class CurrentAntiShortCycleDelayForCompressorHighSpeed : RegInteger(registerDataMap, listOf(0x0007))
    inner class AbcFirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(0x0008))
    inner class MinimumRunTime : RegInteger(registerDataMap, listOf(0x0009))
    inner class BlowerOnTimeSetting : RegInteger(registerDataMap, listOf(0x000C))
    inner class BlowerOffTimeCountdownTimer : RegInteger(registerDataMap, listOf(0x000F))
    /**
     * Appends " V" to RegInteger's own text, so a base text of "240" becomes "240 V". Any scaling
     * of the number happens in the base class, not here.
     */
    inner class EstimatedLineVoltage : RegInteger(registerDataMap, listOf(0x0010)) {
        override fun toText() : String {
            return super.toText() + " V"
        }
    }
    inner class TimeDelayBetweenHeatStages : RegInteger(registerDataMap, listOf(0x0011))
    inner class FreezeDetection1InputReading : RegSensorKitValue(registerDataMap, listOf(0x0013), 1)
    inner class FreezeDetection2InputReading : RegSensorKitValue(registerDataMap, listOf(0x0014), 1)
    /**
     * The raw reading is compared with the fixed threshold 270. A reading of 269 or lower shows
     * "Fault" and 270 or higher shows "Normal". The number itself never appears in the text.
     */
    inner class CondensateInputRead : RegInteger(registerDataMap, listOf(0x0015)) {
        override fun toText() : String {
            return if (this.value() < 270)
                "Fault"
            else
                "Normal"
        }
    }
    /**
     * Register 0x0019 packs the current lockout: bits 0 to 7 form an eight-bit fault code (0 to
     * 255) and bit 15 is the lockout flag. Bits 8 to 14 have no field here. LastLockout declares
     * the same two field classes at the same positions for register 0x001A.
     */
    inner class LockoutStatus : RegBitPacked(registerDataMap, listOf(0x0019)) {
        inner class FaultCode : RegBitRange(this@LockoutStatus.inRegisterMap, this@LockoutStatus.registers, this@LockoutStatus.disabledValue, 0, 7)
        inner class LockoutFlag : RegBitSingle(this@LockoutStatus.inRegisterMap, this@LockoutStatus.registers, this@LockoutStatus.disabledValue, 15)
    }
    /**
     * Same field positions as LockoutStatus, bits 0 to 7 for the code and bit 15 for the flag,
     * applied to register 0x001A.
     */
    inner class LastLockout : RegBitPacked(registerDataMap, listOf(0x001A)) {
        inner class FaultCode : RegBitRange(this@LastLockout.inRegisterMap, this@LastLockout.registers, this@LastLockout.disabledValue, 0, 7)
        inner class LockoutFlag : RegBitSingle(this@LastLockout.inRegisterMap, this@LastLockout.registers, this@LastLockout.disabledValue, 15)
    }
    /**
     * Each output bit's toText returns its short label plus a trailing space when the bit is set
     * and an empty string when it is clear. Joining the texts of all fields therefore builds a
     * compact list: with bits 0, 2 and 3 set the result is "CC O G ". Bits 6 to 8 have no field in
     * this snapshot register, whereas AuroraOutputs uses them for its LED fields.
     */
    inner class ActiveOutputsAtTimeOfLastLockout : RegBitPacked(registerDataMap, listOf(0x001B)) {
        /**
         * toBoolean() decides between the label and an empty string. The trailing space keeps the
         * labels apart when the texts of the sibling fields are concatenated.
         */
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

        /**
         * The reversing valve bit is labelled "O", the same letter ActiveInputsAtTimeOfLastLockout
         * uses for its TstatO input at bit 3.
         */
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

        /**
         * Bit 9 follows bit 5 directly in this group, so "AR", "LO" and "AL" sit at bits 9, 10 and
         * 11, the same positions AuroraOutputs uses for its accessory, lockout and alarm fields.
         */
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
     * Register 0x001C records the inputs that were active at the last lockout, one bit each from
     * bit 0 (Y1) to bit 9 (LS). Every field formats as its label plus a space when set, so with
     * Y1, G and LPS set the joined text is "Y1 G LPS ".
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
     * A reading of 0 produces an empty string, so nothing shows when no fault is stored. Any
     * nonzero reading returns this.toString() rather than the base toText of RegInteger.
     */
    inner class LastFault : RegInteger(registerDataMap, listOf(0x001D)) {
        override fun toText() : String {
            return if (this.value() != 0)
                this.toString()
            else
                ""
        }
    }

	/**
	 * Register 30 holds the live output states. Besides one field per bit, two combined fields
	 * read two-bit ranges over the same bits as single fields. CombinedCc1Cc2Status covers bits 0
	 * and 1 and CombinedElectricHeatStatus covers bits 4 and 5, so both views decode the same
	 * data.
	 */
	inner class AuroraOutputs : RegBitPacked(registerDataMap, listOf(30)) {
		/**
		 * The explicit empty constructor() matches Kotlin's implicit primary constructor. Output
		 * fields here format through toBooleanString() with its default labels, unlike the
		 * label-or-empty style of the lockout snapshot.
		 */
		inner class CcCompressorContactorEnable constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 0) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		inner class Cc2CompressorSpeedOutput constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 1) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		inner class RvReversingValve constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 2) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		inner class FPscFanBlower constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 3) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		inner class Eh1ElectricHeat1 constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 4) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		inner class Eh2ElectricHeat2 constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 5) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		/**
		 * The three LED bits, 6 to 8, keep RegBitSingle's default text instead of
		 * toBooleanString().
		 */
		inner class Led3Green constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 6)
		inner class Led2Yellow constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 7)
		inner class Led1Red constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 8)

		inner class AccAccessoryRelay constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 9) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		inner class LLockout constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 10) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		inner class AlmAlarm constructor(): RegBitSingle(inRegisterMap, registers, disabledValue, 11) {
			override fun toText(): String {
				return toBooleanString()
			}
		}

		/**
		 * EH1 (bit 4) and EH2 (bit 5) are read as one two-bit value. EH1 alone, EH2 alone and both
		 * all give "On", and only both clear gives "Off".
		 */
		inner class CombinedElectricHeatStatus constructor(): RegBitRange(inRegisterMap, registers, disabledValue, 4, 5) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off"
					else 									-> "On"
				}
			}
		}

		/**
		 * CC (bit 0) and CC2 (bit 1) are read together. A value of 0 gives "Off", 1 (CC only)
		 * gives "Lo", and 2 or 3 give "Hi". So whenever the CC2 bit is set the text is "Hi",
		 * whether or not CC is set.
		 */
		inner class CombinedCc1Cc2Status constructor(): RegBitRange(inRegisterMap, registers, disabledValue, 0, 1) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off"
					1u 										-> "Lo"
					2u ,
					3u 										-> "Hi"
					else 									-> "Off"
				}
			}
		}
	}

	/**
	 * Inputs are read from register 31, while writeRegisterNumber from RegisterOverrideable names
	 * register 32, the register TStatOverride reads. Reading and overriding therefore go to
	 * different addresses.
	 */
	inner class AuroraInputs : RegAuroraInputs(registerDataMap, listOf(31)), RegisterOverrideable {
		override val writeRegisterNumber = 32
	}

	/**
	 * Reads register 32 with 32767u as its disabled value. toText shows "Normal" when isDisabled()
	 * is true and "Overridden" otherwise. actionValue is the string "32767", the same number as
	 * that disabled value.
	 */
	inner class TStatOverride : RegAuroraInputs(registerDataMap, listOf(32), 32767u), ActionButtonable {
		override val actionValue = 32767u.toString()

		override fun toText(): String {
			return when (isDisabled()) {
				true	-> "Normal"
				false	-> "Overridden"
			}
		}
	}

	/**
	 * Register 33 reports switch and jumper states in bits 0 to 9. Bits 0 to 7 are SW2 switches 1
	 * to 8, bit 8 is the SW1 button and bit 9 is the dual-ABC jumper.
	 */
	inner class DipSwitchSettings : RegBitPacked(registerDataMap, listOf(33)) {

		// Combines accessory switches 4 and 5 into a single value
		val accValue: Int get() {
			// Each access builds new Sw2_4Accessory1 and Sw2_5Accessory2 instances, so the result
			// reflects the map contents at the moment of reading and nothing is cached.
			val acc1 = Sw2_4Accessory1().toBoolean() // Switch 4
			val acc2 = Sw2_5Accessory2().toBoolean() // Switch 5

			// Switch 4 acts as the low bit and switch 5 as the high bit, so the result equals acc1
			// + 2 × acc2. Switch 4 on with 5 off gives 1, 4 off with 5 on gives 2, and both on
			// gives 3.
			return when {
				( acc1 &&  acc2) -> 3
				(!acc1 &&  acc2) -> 2
				( acc1 && !acc2) -> 1
				else			 -> 0
			}
		}

		/**
		 * Bits 0 and 1 share one format: 0 shows "Off - 15 °F" and any other reading shows "On -
		 * 30 °F". The text gives both the switch position and the threshold it selects.
		 */
		inner class Sw2_1Fp1FreezeDetection constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 0) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off - 15 °F"
					else 									-> "On - 30 °F"
				}
			}
		}

		inner class Sw2_2Fp2FreezeDetection constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 1) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off - 15 °F"
					else 									-> "On - 30 °F"
				}
			}
		}

		/**
		 * Bit 2 shows "Off - B" for 0 and "On - O" otherwise. The same letter O labels the
		 * reversing valve output elsewhere in this class.
		 */
		inner class Sw2_3ReversingValve constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 2) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off - B"
					else 									-> "On - O"
				}
			}
		}

		/**
		 * Switches 4 and 5 keep the default RegDipSwitch text. accValue above combines them into
		 * one number.
		 */
		inner class Sw2_4Accessory1 constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 3)
		inner class Sw2_5Accessory2 constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 4)

		/**
		 * Bits 5, 6 and 7 each pair an off text and an on text, and any nonzero reading counts as
		 * on.
		 */
		inner class Sw2_6CcOperation constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 5) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off - Dual Stage"
					else 									-> "On - Single Stage"
				}
			}
		}

		inner class Sw2_7LockoutAndAlarmOutputs constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 6) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off - Pulse"
					else 									-> "On - Continuous"
				}
			}
		}

		inner class Sw2_8Reheat constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 7) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off - Reheat On"
					else 									-> "On - Dehum On"
				}
			}
		}

		/**
		 * Bit 8's toText always returns the fixed label, whatever the bit reads. Its state is only
		 * available through value() or toBoolean().
		 */
		inner class Sw1TestConfigButton constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 8) {
			override fun toText(): String {
				return "Test / Configuration Button"
			}
		}

		/**
		 * isAbcB returns toBoolean() directly: a set bit 9 reports this board as ABC B, and a
		 * clear bit reports that it is not.
		 */
		inner class DualAbcJumper constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 9) {
			fun isAbcB(): Boolean {
				return toBoolean()
			}
		}
	}

	inner class CommunicationTimeout : RegInteger(registerDataMap, listOf(34))
	inner class ModeOfOperation : RegModeOfOperation(registerDataMap, listOf(35))
	inner class AbcBoardRevisionLevel : RegInteger(registerDataMap, listOf(36))
	inner class AuroraSystemType : RegAuroraSystemType(registerDataMap, listOf(42))
	inner class RedLedCode : RegInteger(registerDataMap, listOf(44))

	// Command buttons
	inner class CommandTestMode : RegBoolean(registerDataMap, listOf(45)), ToggleButtonable {
		/**
		 * offValue is a var with a private setter, so only code inside this class can change it.
		 * onValue is fixed at 1.
		 */
		override var offValue = 0
			private set
		override val onValue = 1
		/**
		 * buttonLabel follows the Boolean reading of register 45. When test mode reads true the
		 * button offers "Disable Test Mode", and when it reads false it offers "Enable Test Mode".
		 */
		override val buttonLabel: String get() = when (value()) {
			true	-> "Disable Test Mode"
			false	-> "Enable Test Mode"
		}
	}

	/**
	 * Register 47 is write-only. The action sends clearFaultHistoryWriteValue, 21845, converted
	 * once into the string "21845" held in actionValue.
	 */
	inner class ClearFaultHistory : RegWriteOnlyAction(registerDataMap, listOf(47)), ActionButtonable {
		val clearFaultHistoryWriteValue = 21845
		override val actionValue = clearFaultHistoryWriteValue.toString()
	}

	/**
	 * Blower speed registers 50, 51 and 52 share PossibleValues.ecmSpeedOptions. The
	 * getCurrentPossibleValueByKey override calls the inherited implementation.
	 */
	inner class BlowerLowSpeed : RegInteger(registerDataMap, listOf(50)), Spinnerable {
		override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
		override fun getCurrentPossibleValueByKey(): String {
			return super.getCurrentPossibleValueByKey()
		}
	}

	inner class BlowerMediumSpeed : RegInteger(registerDataMap, listOf(51)), Spinnerable {
		override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
		override fun getCurrentPossibleValueByKey(): String {
			return super.getCurrentPossibleValueByKey()
		}
	}

	inner class BlowerHighSpeed : RegInteger(registerDataMap, listOf(52)), Spinnerable {
		override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
		override fun getCurrentPossibleValueByKey(): String {
			return super.getCurrentPossibleValueByKey()
		}
	}

	/**
	 * Passes 1 as the third argument, the parameter that DhwEnabled passes by the name
	 * decimalPlaces.
	 */
	inner class BlowerOverride : RegUnsignedInt16(registerDataMap, listOf(53), 1)
	inner class BlowerCurrentSpeed : RegInteger(registerDataMap, listOf(54))
	/**
	 * CfmSpeed1 to CfmSpeed12 occupy consecutive registers 55 to 66, so speed n is at register 54
	 * + n. For example, CfmSpeed7 is at register 61.
	 */
	inner class CfmSpeed1 : RegInteger(registerDataMap, listOf(55))
	inner class CfmSpeed2 : RegInteger(registerDataMap, listOf(56))
	inner class CfmSpeed3 : RegInteger(registerDataMap, listOf(57))
	inner class CfmSpeed4 : RegInteger(registerDataMap, listOf(58))
	inner class CfmSpeed5 : RegInteger(registerDataMap, listOf(59))
	inner class CfmSpeed6 : RegInteger(registerDataMap, listOf(60))
	inner class CfmSpeed7 : RegInteger(registerDataMap, listOf(61))
	inner class CfmSpeed8 : RegInteger(registerDataMap, listOf(62))
	inner class CfmSpeed9 : RegInteger(registerDataMap, listOf(63))
	inner class CfmSpeed10 : RegInteger(registerDataMap, listOf(64))
	inner class CfmSpeed11 : RegInteger(registerDataMap, listOf(65))
	inner class CfmSpeed12 : RegInteger(registerDataMap, listOf(66))

	/**
	 * The six legacy fault counters in registers 67 to 72 are plain RegInteger values. They are
	 * separate from the signed FaultCounter block in registers 601 to 699.
	 */
	inner class LowPressureSwitchFaultCounterLegacy: RegInteger(registerDataMap, listOf(67))
	inner class HighPressureSwitchFaultCounterLegacy: RegInteger(registerDataMap, listOf(68))
	inner class InvalidInputFaultCounterLegacy: RegInteger(registerDataMap, listOf(69))
	inner class FreezeDetection1FaultCounterLegacy: RegInteger(registerDataMap, listOf(70))
	inner class FreezeDetection2FaultCounterLegacy: RegInteger(registerDataMap, listOf(71))
	inner class CondensateFaultCounterLegacy: RegInteger(registerDataMap, listOf(72))

    /**
     * Register 73 is read as a signed 16-bit value with one decimal place, so readings below zero
     * can be shown.
     */
    inner class CoaxTemp : RegSignedInt16(registerDataMap, listOf(73), decimalPlaces = 1)

    inner class VoltageAverage : RegInteger(registerDataMap, listOf(83))

    inner class WaterSlowOpeningTimer : RegInteger(registerDataMap, listOf(84))

    inner class TestModeTimeout : RegInteger(registerDataMap, listOf(85))

    /**
     * The part number is a string spread over four consecutive registers, 88 to 91.
     */
    inner class AbcPartNumber : RegString(registerDataMap, (88..91).toList()) {
        val boardType: Int
            get() {
                // boardType maps the part number text to an Abc.Type constant by exact string
                // equality. Any text not in the table, including a different case or extra
                // characters, gives Abc.Type.ABCUNDEFINED. For example, "ABCVSP" gives
                // Abc.Type.ABCVSP while "ABCVSPX" gives ABCUNDEFINED. The result is typed as Int.
                return when (value()) {
                    "ABCSTD" -> Abc.Type.ABCSTD
                    "ABCVSWWB" -> Abc.Type.ABCVSWWB
                    "ABCVSCL" -> Abc.Type.ABCVSCL
                    "ABCVSCS" -> Abc.Type.ABCVSCS
                    "ABCEVP" -> Abc.Type.ABCEVP
                    "ABCSTDU" -> Abc.Type.ABCSTDU
                    "ABCSTDUX" -> Abc.Type.ABCSTDUX
                    "ABCVSPU" -> Abc.Type.ABCVSPU
                    "ABCRTU" -> Abc.Type.ABCRTU
                    "ABCVSP" -> Abc.Type.ABCVSP
                    "ABCWWB" -> Abc.Type.ABCWWB
                    "ABCWWC" -> Abc.Type.ABCWWC
                    "ABCSPLVS" -> Abc.Type.ABCSPLVS
                    "ABCDEM" -> Abc.Type.ABCDEM
                    "ABCSPL" -> Abc.Type.ABCSPL
                    "ABCVSCRW" -> Abc.Type.ABCVSCRW
                    else -> Abc.Type.ABCUNDEFINED
                }
            }
    }

    /**
     * The model number spans 13 registers (92 to 104) and the serial number 5 (105 to 109). Both
     * follow the part number with no gap.
     */
    inner class ModelNumber : RegString(registerDataMap, (92..104).toList())

    inner class SerialNumber : RegString(registerDataMap, (105..109).toList())

    inner class HotGasReheatTimer : RegInteger(registerDataMap, listOf(110))

    inner class VoltageFaultCounterLegacy : RegInteger(registerDataMap, listOf(111))

    /**
     * toText returns the PossibleValues.SensorKit.lineVoltage key lookup rather than a number with
     * a unit, unlike EstimatedLineVoltage, which appends " V".
     */
    inner class MeasuredLineVoltage(
    ) : RegInteger(registerDataMap, listOf(112)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SensorKit.lineVoltage
        override fun toText(): String {
            return super.getCurrentPossibleValueByKey()
        }
    }

    // ------------------------------------------------------
    // Var speed pump
    // ------------------------------------------------------
    inner class VarSpdPumpSpeedPercentOutput : RegInteger(registerDataMap, listOf(320))

    /**
     * The minimum and maximum pump PWM settings, registers 321 and 322, share
     * PossibleValues.vsPumpControlVals and both take their text from its key lookup.
     */
    inner class VarSpdPumpMinimumOperatingPwmPercent(
    ) : RegInteger(registerDataMap, listOf(321)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.vsPumpControlVals
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }

    }

    inner class VarSpdPumpMaximumOperatingPwmPercent(
    ) : RegInteger(registerDataMap, listOf(322)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.vsPumpControlVals
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }

    }

    /**
     * Register 323 is read through RegOverride with disabledValue 0x7fff. possibleValues offers
     * "Off", "Min" and "Max" in that order. vsManualOpPossibleValues holds a separate list from
     * PossibleValues.VspManualMode.pumpSpeed as a plain property.
     */
    inner class VarSpdPumpOverride(
    ) : RegOverride(registerDataMap, listOf(323), disabledValue = 0x7fff), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = listOf(
            SpinnerKeyValue("Off"),
            SpinnerKeyValue("Min"),
            SpinnerKeyValue("Max"))
        val vsManualOpPossibleValues = PossibleValues.VspManualMode.pumpSpeed
    }

    inner class VarSpdPumpActualPwmPercentOutput : RegInteger(registerDataMap, listOf(324))

    /**
     * Appends a space and a percent sign to the base text, so a base text of "45" becomes "45 %".
     */
    inner class VarSpdPumpActualSpeedPercentOutput(
    ) : RegInteger(
        registerDataMap,
        listOf(325)
    ) {
        override fun toText(): String {
            return "${super.toText()} %"
        }

    }

    inner class VarSpdPumpPWMFaultLatch : RegInteger(registerDataMap, listOf(326))

    // -------------------------------------------------------------------------
    // VS EEV useful registers
    // -------------------------------------------------------------------------
    inner class EevParamOffPosition(
    ) : RegInteger(registerDataMap, listOf(330)), Spinnerable {
        /**
         * The off position (330) and the startup position (331) share the
         * PossibleValues.VSConfig.eevPos list.
         */
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.VSConfig.eevPos
    }

    inner class EevParamStartupPosition(
    ) : RegInteger(registerDataMap, listOf(331)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.VSConfig.eevPos
    }

    /**
     * The move-to position in register 332 has no spinner list and is read as a plain integer.
     */
    inner class EevParamMoveToPosition : RegInteger(registerDataMap, listOf(332))

    // -------------------------------------------------------------------------
    // Air Flow
    // -------------------------------------------------------------------------
    inner class AirflowBlowerOnlySpeedLevel(
    ) : RegInteger(registerDataMap, listOf(340)), Spinnerable {
        /**
         * The airflow speed levels at 340, 341, 342 and 347 all offer
         * PossibleValues.ecmSpeedOptions, the same list as the blower speed registers 50 to 52.
         */
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    inner class AirflowLowSpeedLevel(
    ) : RegInteger(registerDataMap, listOf(341)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    inner class AirflowHighSpeedLevel(
    ) : RegInteger(registerDataMap, listOf(342)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    /**
     * The airflow override uses the same disabled value, 0x7fff, as VarSpdPumpOverride but has no
     * spinner list.
     */
    inner class AirFlowOverride : RegOverride(registerDataMap, listOf(343), disabledValue = 0x7fff)

    inner class AirflowCurrentSpeedLevel() : RegInteger(registerDataMap, listOf(344))

    /**
     * Register 346 is signed with zero decimal places, so the adjustment can be negative. Its text
     * comes from the PossibleValues.coolingAirflowAdjust key lookup.
     */
    inner class AirflowCoolingModeAdjustment(
    ) : RegSignedInt16(registerDataMap, listOf(346), decimalPlaces = 0), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.coolingAirflowAdjust

        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class AirflowEhBlowerSpeedLevel(
    ) : RegInteger(registerDataMap, listOf(347)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.ecmSpeedOptions
    }

    inner class AirflowBlowerPwmDutyCycle : RegInteger(registerDataMap, listOf(348))

    // -------------------------------------------------------------------------
    // Active DualHeat
    // -------------------------------------------------------------------------
    inner class ActiveDhIsRunning : RegBoolean(registerDataMap, listOf(362))

    // -------------------------------------------------------------------------
    // DHW and other misc settings
    // -------------------------------------------------------------------------

    inner class DhwEnabled : RegUnsignedInt16(
        registerDataMap,
        listOf(400),
        decimalPlaces = 0
    ), Spinnerable {
        /**
         * Register 400 names decimalPlaces = 0 and offers the PossibleValues.noyes choices.
         */
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.noyes
    }

    /**
     * The hot water setpoint is signed with one decimal place, and its text is the
     * PossibleValues.dhwSetpoint key lookup.
     */
    inner class DhwSetpoint : RegSignedInt16(
        registerDataMap,
        listOf(401),
        decimalPlaces = 1
    ), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.dhwSetpoint
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    /**
     * The spinner offers PossibleValues.SensorKit.liquidDensityFactor, but toText below does not
     * consult that list.
     */
    inner class LiquidDensityFactor(
    ) : RegInteger(registerDataMap, listOf(402)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SensorKit.liquidDensityFactor

        override fun toText(): String {
            // Only the exact value 485 shows "Antifreeze". Every other reading, including 0, shows
            // "Water".
            return if (value() == 485) "Antifreeze" else "Water"
        }
    }

    inner class FlowMeter(
    ) : RegInteger(registerDataMap, listOf(403)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SensorKit.flowMeter
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    /**
     * The spinner list is chosen once, when the instance is built, and the first true feature wins
     * in this order: supportsCommercialBcs, supportsCommercialEcms, supportsRooftopBlowers, then
     * the default list. A unit supporting both commercial ECMs and rooftop blowers gets the
     * commercial ECM list. Because the choice reads connectedAbcInfo, constructing BlowerType
     * throws AbcNotFoundException when no ABC is connected.
     */
    inner class BlowerType(
    ) : RegInteger(registerDataMap, listOf(404)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> =
            if (connectedAbcInfo.axbFeatures.supportsCommercialBcs) {
                PossibleValues.SensorKit.Blower.blowerCommercialBCs
            } else if (connectedAbcInfo.axbFeatures.supportsCommercialEcms) {
                PossibleValues.SensorKit.Blower.blowerCommercialECMs
            } else if (connectedAbcInfo.axbFeatures.supportsRooftopBlowers) {
                PossibleValues.SensorKit.Blower.blowerRooftop
            } else {
                PossibleValues.SensorKit.Blower.blowerDefault
            }

        /**
         * toText names codes 0 to 3 from a fixed table and shows "Unknown" for anything else,
         * whichever list was picked above. A code above 3 shows "Unknown" even if the chosen list
         * names it.
         */
        override fun toText(): String {
            return when (value()) {
                0x00 -> "PSC"
                0x01 -> "ECM 208/230"
                0x02 -> "ECM 265/277"
                0x03 -> "ECM 5 Speed 460"
                else -> "Unknown"
            }
        }
    }

    /**
     * alarmWhenClosed (0) and alarmWhenOpen (1) name the two settings of register 405.
     * Ha1AlarmLogic and Ha2AlarmLogic repeat the same pair, and all three use
     * PossibleValues.closedOpen.
     */
    inner class SgAlarmLogic(
    ) : RegInteger(registerDataMap, listOf(405)), Spinnerable {
        val alarmWhenClosed = 0
        val alarmWhenOpen = 1
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.closedOpen
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    /**
     * The smart grid action at 406 uses its own base class and takes its text from
     * PossibleValues.SmartGrid.alarmAction. The disabled time period at 407 uses
     * PossibleValues.SmartGrid.offTime.
     */
    inner class SmartGridAlarmAction(
    ) : RegSmartGridAlarmAction(registerDataMap, listOf(406)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SmartGrid.alarmAction
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    inner class SmartGridDisabledTimePeriod(
    ) : RegInteger(registerDataMap, listOf(407)), Spinnerable {
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.SmartGrid.offTime
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    inner class Ha1AlarmLogic(
    ) : RegInteger(registerDataMap, listOf(408)), Spinnerable {
        val alarmWhenClosed = 0
        val alarmWhenOpen = 1
        override val possibleValues: List<SpinnerKeyValue> = PossibleValues.closedOpen
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }

    /**
     * The two home automation action registers, 409 and 411, share a base class but take different
     * lists, alarmActionHA1 and alarmActionHA2, so the choices offered for input 1 and input 2 can
     * differ.
     */
    inner class HomeAutomation1AlarmAction :
        RegHomeAutomationAlarmAction(registerDataMap, listOf(409)), Spinnerable {
        override val possibleValues = PossibleValues.HomeAutomation.alarmActionHA1
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class Ha2AlarmLogic : RegInteger(registerDataMap, listOf(410)), Spinnerable {
        val alarmWhenClosed = 0
        val alarmWhenOpen = 1
        override val possibleValues = PossibleValues.closedOpen
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class HomeAutomation2AlarmAction :
        RegHomeAutomationAlarmAction(registerDataMap, listOf(411)), Spinnerable {
        override val possibleValues = PossibleValues.HomeAutomation.alarmActionHA2
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * off, compressorMonitoring and energyMonitoring name register 412's values 0, 1 and 2.
     */
    inner class EnergyMonitoringMode : RegInteger(registerDataMap, listOf(412)), Spinnerable {
        val off = 0
        val compressorMonitoring = 1
        val energyMonitoring = 2
        override val possibleValues = PossibleValues.SensorKit.energyOption
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * The list is chosen when the instance is built: supportsVsX2Pump is checked first, then
     * supports3SpeedPumps, then the default pumpType list applies. Construction throws
     * AbcNotFoundException when no ABC is connected.
     */
    inner class PumpType : RegPumpType(registerDataMap, listOf(413)), Spinnerable {
        override val possibleValues = when {
            connectedAbcInfo.axbFeatures.supportsVsX2Pump -> PossibleValues.SensorKit.Pump.pumpTypeVSX2
            connectedAbcInfo.axbFeatures.supports3SpeedPumps -> PossibleValues.SensorKit.Pump.pumpType3Speed
            else -> PossibleValues.SensorKit.Pump.pumpType
        }
    }

    /**
     * Register 414 reports three status bits, 0 to 2, with default text. AxbDigitalInputs at
     * register 1103 uses the same bit positions for its similarly named inputs and formats them as
     * "Off" or "On".
     */
    inner class HomeAutomationInputStatus : RegBitPacked(registerDataMap, listOf(414)) {
        inner class SmartGridStatus : RegBitSingle(inRegisterMap, registers, disabledValue, 0)
        inner class HomeAutomationInput1Status : RegBitSingle(inRegisterMap, registers, disabledValue, 1)
        inner class HomeAutomationInput2Status : RegBitSingle(inRegisterMap, registers, disabledValue, 2)
    }

    inner class SmartGridSupportedOptions : RegInteger(registerDataMap, listOf(415))

    /**
     * singlePhase (0) and threePhase (1) name register 416's settings.
     */
    inner class PowerPhaseSelection : RegInteger(registerDataMap, listOf(416)), Spinnerable {
        val singlePhase = 0
        val threePhase = 1
        override val possibleValues = PossibleValues.SensorKit.powerPhaseSelection
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * Both compressor adjustment factors, registers 417 and 418, pass 3 as the decimal place count
     * and share PossibleValues.PowerAdjust.powerAdjustment.
     */
    inner class CompLowAdjFactor : RegUnsignedInt16(registerDataMap, listOf(417), 3), Spinnerable {
        override val possibleValues = PossibleValues.PowerAdjust.powerAdjustment
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class CompHighAdjFactor : RegUnsignedInt16(registerDataMap, listOf(418), 3), Spinnerable {
        override val possibleValues = PossibleValues.PowerAdjust.powerAdjustment
        override fun toText() = getCurrentPossibleValueByKey()
    }

    /**
     * The loop pressure setting is signed with one decimal place, and its text is the
     * PossibleValues.loopPressureTrip lookup.
     */
    inner class LoopPressureSetting : RegSignedInt16(registerDataMap, listOf(419), 1), Spinnerable {
        override val possibleValues = PossibleValues.loopPressureTrip
        override fun toText() = getCurrentPossibleValueByKey()
    }

    inner class AbcType : RegAbcType(registerDataMap, listOf(480))
    inner class TStatActiveSetpoint : RegSignedInt16(registerDataMap, listOf(501), 1)
    /**
     * Of all wrappers here, only TStatRoomTemp also implements TempF. The other thermostat
     * temperatures are plain RegSignedInt16 values.
     */
    inner class TStatRoomTemp : RegSignedInt16(registerDataMap, listOf(502), 1), TempF
    inner class TStatDemand : RegSignedInt16(registerDataMap, listOf(503), 1)
    inner class TStatOutdoorAirTemp : RegSignedInt16(registerDataMap, listOf(513), 1)
    inner class Iz2faults : RegInteger(registerDataMap, listOf(566))
    inner class TStatFirmwareRevision : RegFirmwareRevision(registerDataMap, listOf(500))
    inner class TStatFirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(512))
    inner class Iz2CompressorRunLevel : RegInteger(registerDataMap, listOf(564))
    inner class Iz2BlowerRunLevel : RegInteger(registerDataMap, listOf(565))
    /**
     * The counter for fault code n sits in register 600 + n and is read as a signed 16-bit value
     * with zero decimals. For example, FaultCounterE17 is register 617, and
     * FaultCounterSystemReset ends the block at 699.
     */
    inner class FaultCounterInputFault : RegSignedInt16(registerDataMap, listOf(601), 0)
    inner class FaultCounterHighPressure : RegSignedInt16(registerDataMap, listOf(602), 0)
    inner class FaultCounterLowPressure : RegSignedInt16(registerDataMap, listOf(603), 0)
    inner class FaultCounterFP2 : RegSignedInt16(registerDataMap, listOf(604), 0)
    inner class FaultCounterFP1 : RegSignedInt16(registerDataMap, listOf(605), 0)
    inner class FaultCounterRSVD : RegSignedInt16(registerDataMap, listOf(606), 0)
    inner class FaultCounterCondensate : RegSignedInt16(registerDataMap, listOf(607), 0)
    inner class FaultCounterOUVoltage : RegSignedInt16(registerDataMap, listOf(608), 0)
    inner class FaultCounterAirflowRPM : RegSignedInt16(registerDataMap, listOf(609), 0)
    inner class FaultCounterCompMonitor : RegSignedInt16(registerDataMap, listOf(610), 0)
    inner class FaultCounterFPSensorError : RegSignedInt16(registerDataMap, listOf(611), 0)
    inner class FaultCounterRefrigPerformnc : RegSignedInt16(registerDataMap, listOf(612), 0)
    inner class FaultCounterNCritAxbSnrErr : RegSignedInt16(registerDataMap, listOf(613), 0)
    inner class FaultCounterCritAxbSnrErr : RegSignedInt16(registerDataMap, listOf(614), 0)
    inner class FaultCounterHotWaterLimit : RegSignedInt16(registerDataMap, listOf(615), 0)
    inner class FaultCounterVarSpdPumpErr : RegSignedInt16(registerDataMap, listOf(616), 0)
    inner class FaultCounterE17 : RegSignedInt16(registerDataMap, listOf(617), 0)
    inner class FaultCounterNCritCommFault : RegSignedInt16(registerDataMap, listOf(618), 0)
    inner class FaultCounterCritCommFault : RegSignedInt16(registerDataMap, listOf(619), 0)
    inner class FaultCounterE20 : RegSignedInt16(registerDataMap, listOf(620), 0)
    inner class FaultCounterLowLoopPress : RegSignedInt16(registerDataMap, listOf(621), 0)
    inner class FaultCounterCommECMError : RegSignedInt16(registerDataMap, listOf(622), 0)
    inner class FaultCounterHomeAutomation1 : RegSignedInt16(registerDataMap, listOf(623), 0)
    inner class FaultCounterHomeAutomation2 : RegSignedInt16(registerDataMap, listOf(624), 0)
    inner class FaultCounterAxbEevErr : RegSignedInt16(registerDataMap, listOf(625), 0)
    inner class FaultCounterEntSrcLowLimAlm : RegSignedInt16(registerDataMap, listOf(626), 0)
    inner class FaultCounterEntSrcHiLimAlm : RegSignedInt16(registerDataMap, listOf(627), 0)
    inner class FaultCounterLvgSrcLowLimAlm : RegSignedInt16(registerDataMap, listOf(628), 0)
    inner class FaultCounterLvgSrcHiLimAlm : RegSignedInt16(registerDataMap, listOf(629), 0)
    inner class FaultCounterE30 : RegSignedInt16(registerDataMap, listOf(630), 0)
    inner class FaultCounterSrcFlowFault : RegSignedInt16(registerDataMap, listOf(631), 0)
    inner class FaultCounterLoadFlowFault : RegSignedInt16(registerDataMap, listOf(632), 0)
    inner class FaultCounterE33 : RegSignedInt16(registerDataMap, listOf(633), 0)
    inner class FaultCounterE34 : RegSignedInt16(registerDataMap, listOf(634), 0)
    inner class FaultCounterE35 : RegSignedInt16(registerDataMap, listOf(635), 0)

    // Inner register classes, each bound to its register number(s) in the shared register map.
    // Fault counters, one register per fault
    inner class FaultCounterE36 : RegSignedInt16(registerDataMap, listOf(636), 0)
    inner class FaultCounterE37 : RegSignedInt16(registerDataMap, listOf(637), 0)
    inner class FaultCounterE38 : RegSignedInt16(registerDataMap, listOf(638), 0)
    inner class FaultCounterE39 : RegSignedInt16(registerDataMap, listOf(639), 0)
    inner class FaultCounterE40 : RegSignedInt16(registerDataMap, listOf(640), 0)
    inner class FaultCounterHiDriveTemp : RegSignedInt16(registerDataMap, listOf(641), 0)
    inner class FaultCounterHiDischrgTemp : RegSignedInt16(registerDataMap, listOf(642), 0)
    inner class FaultCounterLoSuctPress : RegSignedInt16(registerDataMap, listOf(643), 0)
    inner class FaultCounterLoCondPress : RegSignedInt16(registerDataMap, listOf(644), 0)
    inner class FaultCounterHiCondPress : RegSignedInt16(registerDataMap, listOf(645), 0)
    inner class FaultCounterOutputPwrLmt : RegSignedInt16(registerDataMap, listOf(646), 0)
    inner class FaultCounterEevIdCommErr : RegSignedInt16(registerDataMap, listOf(647), 0)
    inner class FaultCounterEevOdCommErr : RegSignedInt16(registerDataMap, listOf(648), 0)
    inner class FaultCounterCabinetTmpSnr : RegSignedInt16(registerDataMap, listOf(649), 0)
    inner class FaultCounterE50 : RegSignedInt16(registerDataMap, listOf(650), 0)
    inner class FaultCounterDischrgTmpSnr : RegSignedInt16(registerDataMap, listOf(651), 0)
    inner class FaultCounterSuctPressSnr : RegSignedInt16(registerDataMap, listOf(652), 0)
    inner class FaultCounterCondPressSnr : RegSignedInt16(registerDataMap, listOf(653), 0)
    inner class FaultCounterLoSupplyVolt : RegSignedInt16(registerDataMap, listOf(654), 0)
    inner class FaultCounterOutOfEnvelope : RegSignedInt16(registerDataMap, listOf(655), 0)
    inner class FaultCounterDrvOverCurrent : RegSignedInt16(registerDataMap, listOf(656), 0)
    inner class FaultCounterDriveOUVolt : RegSignedInt16(registerDataMap, listOf(657), 0)
    inner class FaultCounterHiDriveTemp2 : RegSignedInt16(registerDataMap, listOf(658), 0)
    inner class FaultCounterIntDriveErr : RegSignedInt16(registerDataMap, listOf(659), 0)
    inner class FaultCounterE60 : RegSignedInt16(registerDataMap, listOf(660), 0)
    inner class FaultCounterMultipleSafeMd : RegSignedInt16(registerDataMap, listOf(661), 0)
    inner class FaultCounterLowTemp : RegSignedInt16(registerDataMap, listOf(662), 0)
    inner class FaultCounterFaultLimit : RegSignedInt16(registerDataMap, listOf(663), 0)
    inner class FaultCounterEVCIntrnlFlt : RegSignedInt16(registerDataMap, listOf(664), 0)
    inner class FaultCounterSoftStartFail : RegSignedInt16(registerDataMap, listOf(665), 0)
    inner class FaultCounterPowerFault : RegSignedInt16(registerDataMap, listOf(666), 0)
    inner class FaultCounterEVCInternlFlt2 : RegSignedInt16(registerDataMap, listOf(667), 0)
    inner class FaultCounterE68 : RegSignedInt16(registerDataMap, listOf(668), 0)
    inner class FaultCounterInvalidCompId : RegSignedInt16(registerDataMap, listOf(669), 0)
    inner class FaultCounterE70 : RegSignedInt16(registerDataMap, listOf(670), 0)
    inner class FaultCounterLossOfCharge : RegSignedInt16(registerDataMap, listOf(671), 0)
    inner class FaultCounterSuctTempSnr : RegSignedInt16(registerDataMap, listOf(672), 0)
    inner class FaultCounterLvgAirTempSnr : RegSignedInt16(registerDataMap, listOf(673), 0)
    inner class FaultCounterMaxOpPressure : RegSignedInt16(registerDataMap, listOf(674), 0)
    inner class FaultCounterLossOfCharge2 : RegSignedInt16(registerDataMap, listOf(675), 0)
    inner class FaultCounterSuctTempSnr2 : RegSignedInt16(registerDataMap, listOf(676), 0)
    inner class FaultCounterLvgAirTempSnr2 : RegSignedInt16(registerDataMap, listOf(677), 0)
    inner class FaultCounterMaxOpPressure2 : RegSignedInt16(registerDataMap, listOf(678), 0)
    inner class FaultCounterE79 : RegSignedInt16(registerDataMap, listOf(679), 0)
    inner class FaultCounterE80 : RegSignedInt16(registerDataMap, listOf(680), 0)
    inner class FaultCounterE81 : RegSignedInt16(registerDataMap, listOf(681), 0)
    inner class FaultCounterE82 : RegSignedInt16(registerDataMap, listOf(682), 0)
    inner class FaultCounterE83 : RegSignedInt16(registerDataMap, listOf(683), 0)
    inner class FaultCounterE84 : RegSignedInt16(registerDataMap, listOf(684), 0)
    inner class FaultCounterE85 : RegSignedInt16(registerDataMap, listOf(685), 0)
    inner class FaultCounterE86 : RegSignedInt16(registerDataMap, listOf(686), 0)
    inner class FaultCounterE87 : RegSignedInt16(registerDataMap, listOf(687), 0)
    inner class FaultCounterE88 : RegSignedInt16(registerDataMap, listOf(688), 0)
    inner class FaultCounterE89 : RegSignedInt16(registerDataMap, listOf(689), 0)
    inner class FaultCounterE90 : RegSignedInt16(registerDataMap, listOf(690), 0)
    inner class FaultCounterE91 : RegSignedInt16(registerDataMap, listOf(691), 0)
    inner class FaultCounterE92 : RegSignedInt16(registerDataMap, listOf(692), 0)
    inner class FaultCounterE93 : RegSignedInt16(registerDataMap, listOf(693), 0)
    inner class FaultCounterE94 : RegSignedInt16(registerDataMap, listOf(694), 0)
    inner class FaultCounterE95 : RegSignedInt16(registerDataMap, listOf(695), 0)
    inner class FaultCounterE96 : RegSignedInt16(registerDataMap, listOf(696), 0)
    inner class FaultCounterE97 : RegSignedInt16(registerDataMap, listOf(697), 0)
    inner class FaultCounterE98 : RegSignedInt16(registerDataMap, listOf(698), 0)
    inner class FaultCounterSystemReset : RegSignedInt16(registerDataMap, listOf(699), 0)

    /**
     * Register 567 sits beside Iz2faults (566) but is read through RegSensorKitValue with one
     * decimal place.
     */
    inner class Iz2Zone1RoomTempAidTool : RegSensorKitValue(registerDataMap, listOf(567), 1)
    /**
     * Each lockout message takes ten registers, and the four messages fill registers 700 to 739
     * with no gaps.
     */
    inner class ShortLockoutStatusMessage : RegString(registerDataMap, (700..709).toList()) // Ascii text string representing active lockout status code
    inner class LongLockoutStatusMessage : RegString(registerDataMap, (710..719).toList()) // Ascii text string representing active lockout status code
    inner class ShortLastLockoutStatusMessage : RegString(registerDataMap, (720..729).toList()) // Ascii text string representing last lockout status code
    inner class LongLastLockoutStatusMessage : RegString(registerDataMap, (730..739).toList()) // Ascii text string representing last lockout status code

    // Thermostat registers
    inner class GenTStatRoomTemp : RegSignedInt16(registerDataMap, listOf(740), 1)
    /**
     * Relative humidity at 741 uses zero decimals, while the room temperature and setpoints around
     * it carry one decimal place.
     */
    inner class GenTStatRelativeHumidity : RegSignedInt16(registerDataMap, listOf(741), 0)
    inner class GenTStatOutdoorAirTemp : RegSensorKitValue(registerDataMap, listOf(742), 1)
    inner class GenTStatActiveMode : RegTStatActiveMode(registerDataMap, listOf(743))

    /**
     * Register 744 packs thermostat call outputs in bits 0 to 6, all with default RegBitSingle
     * text. Iz2TStatOutputs at 31025 uses the same positions but formats through
     * toBooleanString().
     */
    inner class GenTStatActiveThermostatOutputs : RegBitPacked(registerDataMap, listOf(744)) {
        inner class Y1HeatCoolStage1 : RegBitSingle(inRegisterMap, registers, disabledValue, 0)
        inner class Y2HeatCoolStage2 : RegBitSingle(inRegisterMap, registers, disabledValue, 1)
        inner class WHeatStage3orEmergencyHeat : RegBitSingle(inRegisterMap, registers, disabledValue, 2)
        inner class OReversingValve : RegBitSingle(inRegisterMap, registers, disabledValue, 3)
        inner class GFan : RegBitSingle(inRegisterMap, registers, disabledValue, 4)
        inner class DhDehumidification : RegBitSingle(inRegisterMap, registers, disabledValue, 5)
        inner class HHumidification : RegBitSingle(inRegisterMap, registers, disabledValue, 6)
    }

    inner class GenTStatHeatingSetpoint : RegSignedInt16(registerDataMap, listOf(745), 1)

    /*
     * Every register is an inner class and reads registerDataMap from its enclosing instance. A
     * register can only be created through an AbcRegisters object, and all registers from one object
     * share that map.
     */
    // ======================================================================
    // General Thermostat Settings
    // ======================================================================
    inner class GenTStatCoolingSetpoint : RegSignedInt16(registerDataMap, listOf(746), 1)
    /**
     * The heating, cooling, active, dehumidification and humidification setpoints fill registers
     * 745 to 749 in order, each signed with one decimal place.
     */
    inner class GenTStatActiveSetpoint : RegSignedInt16(registerDataMap, listOf(747), 1)
    inner class GenTStatDehumidificationSetpoint : RegSignedInt16(registerDataMap, listOf(748), 1)
    inner class GenTStatHumidificationSetpoint : RegSignedInt16(registerDataMap, listOf(749), 1)

    // ======================================================================
    // TStats and Datalogger
    // ======================================================================
    inner class TStatCommStatus : RegCommStatus(registerDataMap, listOf(800))
    /**
     * DataLoggerCommStatus passes isDeviceRemovable = false, and AWLCommStatus passes false as its
     * third argument. The other comm status wrappers use RegCommStatus's default.
     */
    inner class DataLoggerCommStatus : RegCommStatus(registerDataMap, listOf(803), isDeviceRemovable = false)
    inner class DataLoggerSoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(804))
    inner class DataLoggerFirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(805))

    // ======================================================================
    // AxB
    // ======================================================================
    inner class Axb1CommStatus : RegCommStatus(registerDataMap, listOf(806))
    inner class Axb1SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(807))
    inner class Axb1SoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(808))
    /**
     * Each device block is a comm status register followed by revision and beta id registers. For
     * example, AXB1 uses 806 to 808, AXB2 809 to 811 and IZ2 812 to 814.
     */
    inner class Axb2CommStatus : RegCommStatus(registerDataMap, listOf(809))
    inner class Axb2SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(810))
    inner class Axb2SoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(811))

    // ======================================================================
    // IZ2
    // ======================================================================
    inner class Iz2CommStatus : RegCommStatus(registerDataMap, listOf(812))
    inner class Iz2SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(813))
    inner class Iz2SoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(814))

    // ======================================================================
    // Danfoss
    // ======================================================================
    inner class DanfossAocCommStatus : RegCommStatus(registerDataMap, listOf(815))
    /**
     * The four drive blocks step by three registers (815, 818, 821, 824), each pairing a comm
     * status register with a software version register. The third register of each step has no
     * wrapper.
     */
    inner class DanfossAocSoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(816))
    inner class DanfossMocCommStatus : RegCommStatus(registerDataMap, listOf(818))
    inner class DanfossMocSoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(819))
    inner class DanfossEev1CommStatus : RegCommStatus(registerDataMap, listOf(821))
    inner class DanfossEev1SoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(822))
    inner class DanfossEev2CommStatus : RegCommStatus(registerDataMap, listOf(824))
    inner class DanfossEev2SoftwareVersion : RegFirmwareRevision(registerDataMap, listOf(825))
    inner class AWLCommStatus : RegCommStatus(registerDataMap, listOf(827), false)
    inner class AwlSoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(828))
    inner class AwlSoftwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(829))
    inner class ZA1CommStatus : RegCommStatus(registerDataMap, listOf(830))
    inner class ZA1SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(831))
    inner class ZA1FirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(832))
    inner class ZA2CommStatus : RegCommStatus(registerDataMap, listOf(833))
    inner class ZA2SoftwareRevision : RegFirmwareRevision(registerDataMap, listOf(834))
    inner class ZA2FirmwareBetaId : RegFirmwareBetaId(registerDataMap, listOf(835))

    // ======================================================================
    // Sensor Kit
    // ======================================================================
    inner class LeavingAirTemp : RegSensorKitValue(registerDataMap, listOf(900), 1)
    inner class SuctionPressure : RegSensorKitValue(registerDataMap, listOf(901), 1)
    /**
     * EvaporatorTemp is open so SaturatedEvaporatorTemp can extend it. The subclass adds nothing,
     * so both names read register 902 the same way.
     */
    open inner class EvaporatorTemp : RegSensorKitValue(registerDataMap, listOf(902), 1)
    inner class SaturatedEvaporatorTemp : EvaporatorTemp()
    inner class Superheat : RegSignedInt16(registerDataMap, listOf(903), 1)
    inner class DischargePressure : RegSensorKitValue(registerDataMap, listOf(904), 1)
    inner class DischargeTemp : RegSensorKitValue(registerDataMap, listOf(905), 1)
    inner class SuctionLineTemp : RegSensorKitValue(registerDataMap, listOf(906), 1)
    inner class Eev1OpeningPercent : RegSignedInt16(registerDataMap, listOf(907), 1)
    inner class Eev2OpeningPercent : RegSignedInt16(registerDataMap, listOf(908), 1)
    inner class ScHtgClgSubcooling : RegSignedInt16(registerDataMap, listOf(909), 1)
    /**
     * One signed 32-bit value spans registers 910 and 911, passing 3 as its last argument.
     */
    inner class HeatOfExtractionRejection : RegSignedInt32(registerDataMap, listOf(910, 911), 3)

    // ======================================================================
    // Input Kit
    // ======================================================================
    inner class Axb1DeviceName : RegString(registerDataMap, (1090..1094).toList())
    /**
     * The two AXB device names take five registers each: 1090 to 1094 and 1095 to 1099.
     */
    inner class Axb2DeviceName : RegString(registerDataMap, (1095..1099).toList())

    /**
     * Register 1103 packs input states in bits 0 to 3 and switch positions in bits 4 to 8. Every
     * toText here tests value() == 0u, so any set bit shows the "On" text. DipSwitch4 and
     * DipSwitch5 keep the default text.
     */
    inner class AxbDigitalInputs : RegBitPacked(registerDataMap, listOf(1103)) {
        inner class SmartGrid : RegBitSingle(inRegisterMap, registers, disabledValue, 0) {
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        inner class HomeAutomationInput1 : RegBitSingle(inRegisterMap, registers, disabledValue, 1) {
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        inner class HomeAutomationInput2 : RegBitSingle(inRegisterMap, registers, disabledValue, 2) {
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        inner class PumpSlaveInput : RegBitSingle(inRegisterMap, registers, disabledValue, 3) {
            override fun toText() = if (value() == 0u) "Off" else "On"
        }
        // The switch text includes the address each position selects: off selects address 4 and on
        // selects address 3.
        inner class DipSwitch1 : RegDipSwitch(inRegisterMap, registers, disabledValue, 4) {
            override fun toText() = if (value() == 0u) "Off - MB Address 4" else "On - MB Address 3"
        }
        inner class DipSwitch2 : RegDipSwitch(inRegisterMap, registers, disabledValue, 5) {
            override fun toText() = if (value() == 0u) "Off - Future Use" else "On - Future Use"
        }
        inner class DipSwitch3 : RegDipSwitch(inRegisterMap, registers, disabledValue, 6) {
            override fun toText() = if (value() == 0u) "Off - Future Use" else "On - Future Use"
        }
        inner class DipSwitch4 : RegDipSwitch(inRegisterMap, registers, disabledValue, 7)
        inner class DipSwitch5 : RegDipSwitch(inRegisterMap, registers, disabledValue, 8)
    }
    /**
     * Register 1104 places the relay outputs K6, K5, K1, K2 and K3 at bits 0 to 4, which is not in
     * K-number order. The status LED at bit 5 keeps the default text.
     */
    inner class DigitalOutputs : RegBitPacked(registerDataMap, listOf(1104)) {
        inner class K6DomesticHotWaterOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 0) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K5InternalExternalLoopPumpOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 1) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K1DivertingValveOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 2) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K2DehumidificationOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 3) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class K3Accessory2Output : RegBitSingle(inRegisterMap, registers, disabledValue, 4) {
            override fun toText(): String = if (value() == 0u) "Off" else "On"
        }
        inner class Led1StatusLedOutput : RegBitSingle(inRegisterMap, registers, disabledValue, 5)
    }

    /**
     * The four current readings, registers 1105 to 1108, are unsigned with one decimal place, and
     * each appends " A" to the base text.
     */
    inner class BlowerCurrent : RegUnsignedInt16(registerDataMap, listOf(1105), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class AuxiliaryCurrent : RegUnsignedInt16(registerDataMap, listOf(1106), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class Compressor1Current : RegUnsignedInt16(registerDataMap, listOf(1107), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class Compressor2Current : RegUnsignedInt16(registerDataMap, listOf(1108), 1) {
        override fun toText() = super.toText() + " A"
    }
    inner class HeatingLiquidLineTemp : RegSensorKitValue(registerDataMap, listOf(1109), 1)
    inner class LeavingWaterTemp : RegSensorKitValue(registerDataMap, listOf(1110), 1)
    /**
     * Several sensor wrappers here pass two extra arguments to RegSensorKitValue: -9999 with 9999,
     * or with 20000 for LoopPumpPressure. The other sensor wrappers pass only three arguments.
     */
    inner class EnteringWaterTemp : RegSensorKitValue(registerDataMap, listOf(1111), 1, -9999, 9999)
    inner class LeavingAirTempAidTool : RegSensorKitValue(registerDataMap, listOf(1112), 1)

    /***** AID TOOL REGISTERS *****/


    inner class SuctionLineTempAidTool : RegSensorKitValue(registerDataMap, listOf(1113), 1, -9999, 9999)
    inner class HotWaterTemp: RegSensorKitValue(registerDataMap, listOf(1114), 1, -9999, 9999)
    inner class DischargePressureAidTool : RegSensorKitValue(registerDataMap, listOf(1115), 1, -9999, 9999)
    inner class SuctionPressureAidTool : RegSensorKitValue(registerDataMap, listOf(1116), 1, -9999, 9999)

    inner class WaterFlowRate : RegUnsignedInt16(registerDataMap, listOf(1117), 1)
    inner class LoopPumpPressure : RegSensorKitValue(registerDataMap, listOf(1119), 1, -9999, 20000) {
        /**
         * pressureLimit is set to 1000.0 in init and is used by both isOverPressure and value.
         */
        private val pressureLimit: Double

        init {
            pressureLimit = 1000.0
        }

        /**
         * Compares super.value(), the unadjusted sensor reading, so the test sees the raw number
         * even though this class's value() subtracts the limit. A reading of exactly 1000.0 counts
         * as over.
         */
        fun isOverPressure(): Boolean {
            return super.value()!! >= pressureLimit
        }

        /**
         * Returns "> " only when isOverPressure() and isEnabled are both true, and null otherwise.
         * It pairs with value(): a raw 1250.0 gives "> " here and 250.0 from value().
         */
        val overPressureIndicatorOrNull: String? get()
        {
            return if (isOverPressure() && isEnabled) "> " else null
        }

        // Negative readings show as 0; readings at or above the limit show the amount over it.
        override fun value(): Double {
            // Worked readings: -3.2 becomes 0.0, 640.5 stays 640.5, 1000.0 becomes 0.0 and 1250.0
            // becomes 250.0. isOverPressure() reads super.value() again rather than reusing
            // pressure.
            val pressure = super.value()!!
            return when {
                pressure < 0 -> 0.0
                isOverPressure() -> pressure - pressureLimit
                else -> pressure
            }
        }
    }
    inner class EvaporatorTempAidTool : RegSensorKitValue(registerDataMap, listOf(1124), 1, -9999, 9999)
    inner class SuperheatRefrigMonitor : RegSensorKitValue(registerDataMap, listOf(1125), 1, -9999, 9999)
    /**
     * The EEV opening percentage is unsigned with zero decimals and shows as the base text plus "
     * %". EevPosition at register 1127 is a separate raw integer.
     */
    inner class EevOpenPercent : RegUnsignedInt16(registerDataMap, listOf(1126), 0) {
        override fun toText(): String {
            return super.toText() + " %"
        }
    }

    inner class EevPosition : RegInteger(registerDataMap, listOf(1127))

    /**
     * CondenserTemp is open so that SaturatedDischargeTemp can extend it, and both read register
     * 1134.
     */
    open inner class CondenserTemp : RegSensorKitValue(registerDataMap, listOf(1134), 1)
    inner class SaturatedDischargeTemp : CondenserTemp()
    inner class HeatingSubcooling : RegSignedInt16(registerDataMap, listOf(1135), 1)
    inner class CoolingSubcooling : RegSignedInt16(registerDataMap, listOf(1136), 1)
    inner class AhbFp2Temp : RegSignedInt16(registerDataMap, listOf(1137), 1)

    /**
     * The power values are unsigned 32-bit numbers over pairs of consecutive registers, and each
     * appends " W". The pairs are compressor 1146–1147, blower 1148–1149, auxiliary 1150–1151,
     * total 1152–1153 and loop pump 1164–1165.
     */
    inner class CompressorPower : RegUnsignedInt32(registerDataMap, listOf(1146, 1147), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class BlowerPower : RegUnsignedInt32(registerDataMap, listOf(1148, 1149), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class AuxiliaryPower : RegUnsignedInt32(registerDataMap, listOf(1150, 1151), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class TotalUnitPower : RegUnsignedInt32(registerDataMap, listOf(1152, 1153), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    /**
     * Heat of extraction, heat of rejection and total heating capacity are signed 32-bit values
     * over the register pairs 1154–1155, 1156–1157 and 1158–1159, with no unit suffix.
     */
    inner class HeatOfExtraction : RegSignedInt32(registerDataMap, listOf(1154, 1155), 0)
    inner class HeatOfRejection : RegSignedInt32(registerDataMap, listOf(1156, 1157), 0)
    inner class TotalHeatingCapacity : RegSignedInt32(registerDataMap, listOf(1158, 1159), 0)
    inner class LoopPumpPower : RegUnsignedInt32(registerDataMap, listOf(1164, 1165), 0) {
        override fun toText(): String {
            return super.toText() + " W"
        }
    }


    /**
     * The desired compressor speed at 3021 is a plain integer. The actual speed at 3027 formats
     * zero specially below.
     */
    inner class VspControlCompSpeedDesired : RegInteger(registerDataMap, listOf(3021))
    inner class VspControlCompSpeedActual : RegInteger(registerDataMap, listOf(3027)) {
        override fun toText(): String {
            // The && short-circuits, so connectedAbcInfo is read only when the reading is 0. A
            // zero on a unit where is7SeriesUnit is true shows "Off", and a zero on any other unit
            // shows "0". Nonzero readings show value().toString(). A zero read while no ABC is
            // connected throws AbcNotFoundException.
            return when (value() == 0 && connectedAbcInfo.is7SeriesUnit) {
                true -> "Off"
                else -> value().toString()
            }
        }
    }

    /**
     * Register 3002 packs manual-mode settings with 32767u as the disabled value. Compressor speed
     * is in bits 0 to 3, blower speed in bits 4 to 7, mode in bit 8, aux heat in bit 9 and oil
     * circulation in bit 10. VspManualOverrideControl at 3040 instead tests for 32767 itself.
     */
    inner class ManualModeOverrideControl : RegBitPacked(registerDataMap, listOf(3002), 32767u) {

        /* Manual Mode Spinner Objects ***********/

        inner class CompressorSpeed : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3), Spinnerable {
            /**
             * A four-bit range holds 0 to 15. The choices offered come from
             * PossibleValues.VspManualMode.compressorSpeed, and blowerSpeed below uses its own
             * list in the same way.
             */
            override val possibleValues = PossibleValues.VspManualMode.compressorSpeed
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        inner class BlowerSpeed : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7), Spinnerable {
            override val possibleValues = PossibleValues.VspManualMode.blowerSpeed
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        inner class Mode : RegBitSingle(inRegisterMap, registers, disabledValue, 8), Spinnerable {
            override val possibleValues = PossibleValues.VspManualMode.mode
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        inner class AuxHeat : RegBitSingle(inRegisterMap, registers, disabledValue, 9), Spinnerable {
            override val possibleValues = PossibleValues.VspManualMode.auxHeat
            override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        }

        /**
         * Bit 10 has no spinner list and keeps the default RegBitSingle text.
         */
        inner class OilCirculationTime : RegBitSingle(inRegisterMap, registers, disabledValue, 10)

    }

    /**
     * A reading of exactly 32767 shows "Disabled" and any other reading shows "Enabled".
     * actionValue carries the same number as a string.
     */
    inner class VspManualOverrideControl : RegInteger(registerDataMap, listOf(3040)), ActionButtonable {

        override val actionValue: String = 32767.toString()

        fun isOverrideDisabled(): Boolean {
            return (value() == 32767)
        }

        override fun toText(): String {
            return when (isOverrideDisabled()) {
                true -> "Disabled"
                else -> "Enabled"
            }
        }
    }

    // Danfoss AOC Variable Speed Drive
    inner class DanfossAocDriveStatus : RegBitPacked(registerDataMap, listOf(3220, 3221))
    /**
     * The drive status, derating, safe mode and alarm words each span two registers (3220 to 3227)
     * and declare no nested fields.
     */
    inner class DanfossAocDeratingStatus : RegBitPacked(registerDataMap, listOf(3222, 3223))
    inner class DanfossAocSafeModeStatus : RegBitPacked(registerDataMap, listOf(3224, 3225))
    inner class DanfossAocAlarm : RegBitPacked(registerDataMap, listOf(3226, 3227))
    inner class DanfossAocThermoInMode : RegInteger(registerDataMap, listOf(3228))
    inner class DanfossAocDischargePressure : RegSensorKitValue(registerDataMap, listOf(3322), 1)
    inner class DanfossAocSuctionPressure : RegSensorKitValue(registerDataMap, listOf(3323), 1)
    inner class DanfossAocActualCompSpeedPct : RegInteger(registerDataMap, listOf(3324))
    inner class DanfossAocDischargeTemperature : RegSensorKitValue(registerDataMap, listOf(3325), 1)
    inner class DanfossAocAmbientTemp : RegSensorKitValue(registerDataMap, listOf(3326), 1)
    /**
     * The drive temperature is signed with one decimal place and shows as the base text plus "
     * °F". Line voltage and power percentage use zero decimals with " V" and " %".
     */
    inner class DanfossAocDriveTempDegF : RegSignedInt16(registerDataMap, listOf(3327), 1) {
        override fun toText(): String {
            return super.toText() + " °F"
        }
    }
    inner class DanfossAocEnteringWaterTempDegF : RegSensorKitValue(registerDataMap, listOf(3330), 1)
    inner class DanfossAocLineVoltage : RegSignedInt16(registerDataMap, listOf(3331), 0) {
        override fun toText(): String {
            return super.toText() + " V"
        }
    }

    inner class DanfossAocPowerPct : RegSignedInt16(registerDataMap, listOf(3332), 0) {
            override fun toText(): String {
            return super.toText() + " %"
        }
    }


    // VSD Configuration Registers
    inner class SetVSDCompIdVSCS : RegInteger(registerDataMap, listOf(3333)), Spinnerable {
        /**
         * Both SetVSDCompId wrappers read register 3333 but offer different lists, vsdCompId_VSCS
         * or vsdCompId_VSWWB. Which class is built decides the choices shown for the same
         * register.
         */
        override val possibleValues = PossibleValues.VSConfig.vsdCompId_VSCS
        override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    inner class SetVSDCompIdVSWWB : RegInteger(registerDataMap, listOf(3333)), Spinnerable {
        override val possibleValues = PossibleValues.VSConfig.vsdCompId_VSWWB
        override fun getCurrentPossibleValueByKey(): String { return super.getCurrentPossibleValueByKey() }
        override fun toText(): String {
            return getCurrentPossibleValueByKey()
        }
    }
    /**
     * Reads register 3334 and maps seven fixed codes to compressor identifiers. Any other code
     * shows "Unknown".
     */
    inner class ReadVSDCompId : RegInteger(registerDataMap, listOf(3334)) {
        override fun toText(): String {
            return when (value()) {
                21 -> "VZH088"
                22 -> "VZH117"
                23 -> "VZH170"
                301 -> "ZPV0212E-2E"
                410 -> "ZPV0282E-2E"
                502 -> "ZPV0342E-2E"
                556 -> "ZPV041CE-2E"
                else -> "Unknown"
            }
        }
    }


// Danfoss MOC drive
    inner class DanfossMocCompressorPower : RegUnsignedInt32(registerDataMap, listOf(3422, 3423), 0) {
        /**
         * Compressor power and supply voltage are unsigned 32-bit values over register pairs
         * 3422–3423 and 3424–3425, with " W" and " V" appended.
         */
        override fun toText(): String {
            return super.toText() + " W"
        }
    }

    inner class DanfossMocSupplyVoltage : RegUnsignedInt32(registerDataMap, listOf(3424, 3425), 0) {
        override fun toText(): String {
            return super.toText() + " V"
        }
    }

    /**
     * The inverter temperature has one decimal place and no unit. The DC link voltage and the fan
     * speed use zero decimals and append " V" and " %".
     */
    inner class DanfossMocInverterTemp : RegSignedInt16(registerDataMap, listOf(3522), 1)
    inner class DanfossMocDCLinkVoltage : RegSignedInt16(registerDataMap, listOf(3523), 0) {
        override fun toText(): String {
            return super.toText() + " V"
        }
    }

    inner class DanfossMocInternalFanSpeed : RegSignedInt16(registerDataMap, listOf(3524), 0) {
        override fun toText(): String {
            return super.toText() + " %"
        }
    }

    // Danfoss EEV2 driver
    inner class DanfossEev2CtrlStatus: RegBitPacked(registerDataMap, listOf(3804))
    /**
     * The control status at 3804 is packed with no nested fields. The opening percentage at 3808
     * is signed with zero decimals and a " %" suffix.
     */
    inner class DanfossEev2OpenPercent: RegSignedInt16(registerDataMap, listOf(3808), 0) {
        override fun toText(): String {
            return super.toText() + " %"
        }
    }

    /**
     * Registers 3903 to 3905 are sensor values with one decimal place, and the superheat at 3906
     * is a signed 16-bit value.
     */
    inner class DanfossEEV2S2Temp : RegSensorKitValue(registerDataMap, listOf(3903), 1)

    inner class DanfossEEV2AirTemp : RegSensorKitValue(registerDataMap, listOf(3904), 1)
    inner class DanfossEEV2EvapTemp : RegSensorKitValue(registerDataMap, listOf(3905), 1)
    inner class DanfossEEV2Superheat : RegSignedInt16(registerDataMap, listOf(3906), 1)

    /**
     * Passes two register lists to RegDateTime: 12000–12001 and 12603–12604. Iz2DateTime has the
     * same shape with 31000–31001 and 21103–21104.
     */
    inner class TStatDateTime : RegDateTime(registerDataMap, (12000..12001).toList(), (12603..12604).toList())

    inner class TStatExternalTemp : RegSignedInt16(registerDataMap, listOf(12004), 1)

    /**
     * The two registers 12005 and 12006 are treated as one packed group whose bit positions run
     * from 0 to 31. A field can straddle bit 16: ActiveHeatingSetpoint covers bits 11 to 16.
     */
    inner class TStatActiveSettingsRead :
        RegBitPacked(registerDataMap, listOf(12005, 12006)) {
        inner class TemporaryOverrideEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 0)
        inner class PermanentHoldEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 1)
        /**
         * Two bits hold 0 to 3. OFF, PENDING and ON name 0, 1 and 2, and 3 has no constant.
         */
        inner class VacationHoldStatus : RegBitRange(inRegisterMap, registers, disabledValue, 2, 3) {
            val OFF = 0;  val PENDING = 1;  val ON = 2
        }
        inner class OnPeakHoldEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 4)
        inner class SuperBoost : RegBitSingle(inRegisterMap, registers, disabledValue, 5)
        inner class ScheduleMode : RegBitRange(inRegisterMap, registers, disabledValue, 6, 7) {
            val MANUAL_MODE = 0;  val SCHEDULE_MODE_2 = 1;  val SCHEDULE_MODE_4 = 2
        }
        /**
         * Three bits hold 0 to 7, and the constants name 0 to 4.
         */
        inner class ActiveMode : RegBitRange(inRegisterMap, registers, disabledValue, 8, 10) {
            val OFF = 0;  val AUTO = 1;  val COOL = 2;  val HEAT = 3;  val EMHT = 4
        }
        /**
         * The heating setpoint (bits 11 to 16) and cooling setpoint (bits 17 to 22) are six-bit
         * ranges holding 0 to 63. No offset or scale is applied in this class.
         */
        inner class ActiveHeatingSetpoint : RegBitRange(inRegisterMap, registers, disabledValue, 11, 16)
        inner class ActiveCoolingSetpoint : RegBitRange(inRegisterMap, registers, disabledValue, 17, 22)
        /**
         * Two bits hold 0 to 3. AUTO, CONTINUOUS and INTERMITTENT name 0 to 2.
         */
        inner class FanMode : RegBitRange(inRegisterMap, registers, disabledValue, 23, 24) {
            val AUTO = 0;  val CONTINUOUS = 1;  val INTERMITTENT = 2
        }
        /**
         * The intermittent on and off times are three-bit ranges, 25 to 27 and 28 to 30, each
         * holding 0 to 7.
         */
        inner class IntermittentOnTime : RegBitRange(inRegisterMap, registers, disabledValue, 25, 27)
        inner class IntermittentOffTime : RegBitRange(inRegisterMap, registers, disabledValue, 28, 30)
        inner class FanOverrideEnabled : RegBitSingle(inRegisterMap, registers, disabledValue, 31)
    }

    /**
     * Codes 1 to 3 map to thermostat model names. Code 0 and any unlisted code show "Unknown".
     */
    inner class TStatModel : RegInteger(registerDataMap, listOf(12100)) {
        override fun toText(): String {
            return when (value()) {
                0 -> "Unknown"
                1 -> "TPCM32U03"
                2 -> "TPCM32U04"
                3 -> "TPCC32U01"
                else -> "Unknown"
            }
        }
    }

    /**
     * getDescription runs for every reading, including 0, but its text is used only when value() >
     * 0. A reading of 5 gives "NZ-5 " followed by the description, while 0 or a negative reading
     * gives "None". Inside with, the description is available as this.
     */
    inner class TStatActiveFault : RegInteger(registerDataMap, listOf(12102)) {
        override fun toText(): String {
            val nzCode = "NZ-${value()}"
            return with(TStatFaults.getDescription(value())) {
                if (value() > 0) "$nzCode $this" else "None"
            }
        }
    }

    /**
     * Each of the ten stored thermostat faults takes three registers, and fault n starts at 12200
     * + 3 × (n − 1). Fault 1 uses 12200 to 12202 and fault 10 uses 12227 to 12229.
     */
    inner class TStatLastFault1 : RegTStatFault(registerDataMap, (12200..12202).toList())
    inner class TStatLastFault2 : RegTStatFault(registerDataMap, (12203..12205).toList())
    inner class TStatLastFault3 : RegTStatFault(registerDataMap, (12206..12208).toList())
    inner class TStatLastFault4 : RegTStatFault(registerDataMap, (12209..12211).toList())
    inner class TStatLastFault5 : RegTStatFault(registerDataMap, (12212..12214).toList())
    inner class TStatLastFault6 : RegTStatFault(registerDataMap, (12215..12217).toList())
    inner class TStatLastFault7 : RegTStatFault(registerDataMap, (12218..12220).toList())
    inner class TStatLastFault8 : RegTStatFault(registerDataMap, (12221..12223).toList())
    inner class TStatLastFault9 : RegTStatFault(registerDataMap, (12224..12226).toList())
    inner class TStatLastFault10 : RegTStatFault(registerDataMap, (12227..12229).toList())

    /**
     * Register 12300 holds five one-bit settings at bits 1 to 5, and bit 0 has no field.
     * Iz2TStatSettings at 31100 uses the same positions, adds DataLogging at bit 15 and supplies
     * write registers.
     */
    inner class TStatSettings : RegBitPacked(registerDataMap, listOf(12300)) {
        // 12300
        inner class DisplayFahrenheitCelsius : RegBitSingle(inRegisterMap, registers, disabledValue, 1),
            Spinnerable {
            /**
             * The constants name bit values 0 and 1. The labels passed to toBooleanString follow
             * the same order as the constants, 0 first.
             */
            val FAHRENHEIT = 0;  val CELSIUS = 1
            override val possibleValues = PossibleValues.TStat.tempFormat
            override fun toText(): String = toBooleanString("Fahrenheit", "Celsius")
        }
        inner class TimeFormat : RegBitSingle(inRegisterMap, registers, disabledValue, 2),
            Spinnerable {
            val FORMAT_12_HR = 0;  val FORMAT_24_HR = 1
            override val possibleValues = PossibleValues.TStat.timeFormat
            override fun toText(): String = toBooleanString("12 hr Format", "24 hr Format")
        }
        inner class DaylightSavingTime : RegBitSingle(inRegisterMap, registers, disabledValue, 3),
            Spinnerable {
            val DISABLED = 0;  val ENABLED = 1
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String = toBooleanString("Disabled", "Enabled")
        }
        inner class AWLTimeSynchronization : RegBitSingle(inRegisterMap, registers, disabledValue, 4),
            Spinnerable {
            val DISABLED = 0;  val ENABLED = 1
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String = toBooleanString("Disabled", "Enabled")
        }
        inner class MonitorAWLStatus : RegBitSingle(inRegisterMap, registers, disabledValue, 5),
            Spinnerable {
            val DISABLED = 0;  val ENABLED = 1
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String = toBooleanString("Disabled", "Enabled")
        }
    }

    /*
     * Each register group is an inner class so it can read registerDataMap from this instance. Each
     * bit field is in turn an inner class of its packed register, so it shares that register's
     * inRegisterMap, registers and disabledValue. A field can only be created through an instance of
     * its enclosing group.
     */
    //endregion
    //region ABC Register Brand-Specific Settings
    inner class TStatConfig : RegBitPacked(registerDataMap, listOf(12301)) {

        //region 12301
        inner class TStatType : RegBitSingle(inRegisterMap, registers, disabledValue, 0), Spinnerable {
            /**
             * Register 12301 mixes single bits 0 to 4 and 11 with ranges at 5–6, 7–10 and 12–15.
             * NORMAL (0) and DUAL_FUEL (1) follow the label order given to toBooleanString.
             */
            val NORMAL = 0
            val DUAL_FUEL = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.type

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("Normal", "Dual Fuel")
            }
        }
        // Use RegBitSingle for 1 bit booleans

        inner class FanWithHeat : RegBitSingle(inRegisterMap, registers, disabledValue, 1), Spinnerable {
            /**
             * The spinner offers PossibleValues.offOn, while the text uses toBooleanString()'s
             * default labels. SmartRecovery at bit 3 follows the same pattern.
             */
            val OFF = 0
            val ON = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.offOn

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString()
            }
        }

        /**
         * Bit 2 selects between CYCLES_4 (0) and CYCLES_6 (1), shown as "4 Cycles" or "6 Cycles".
         */
        inner class CyclesPerHour : RegBitSingle(inRegisterMap, registers, disabledValue, 2), Spinnerable {
            val CYCLES_4 = 0
            val CYCLES_6 = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.cyclesPerHour

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("4 Cycles", "6 Cycles")
            }
        }

        inner class SmartRecovery : RegBitSingle(inRegisterMap, registers, disabledValue, 3), Spinnerable {
            val OFF = 0
            val ON = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.offOn

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString()
            }
        }

        /**
         * Bit 4 selects NORMAL (0) or Y2_FINISH (1), with matching labels.
         */
        inner class CompressorSatisfy : RegBitSingle(inRegisterMap, registers, disabledValue, 4), Spinnerable {
            val NORMAL = 0
            val Y2_FINISH = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.compressorSatisfy

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("Normal", "Y2 Finish")
            }
        }

        /**
         * Bits 5 and 6 hold 0 to 3, and every value has a constant: NONE, 45, 50 and 55 °F.
         */
        inner class CoolingLockout : RegBitRange(inRegisterMap, registers, disabledValue, 5, 6), Spinnerable {
            val NONE = 0
            val TEMP_45F = 1
            val TEMP_50F = 2
            val TEMP_55F = 3

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.coolingLockout

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Four bits, 7 to 10, hold 0 to 15 with no constants, and the text comes from
         * PossibleValues.TStat.auxHeatLockout. Iz2Config.AuxHeatLockout uses the same list at bits
         * 2 to 5.
         */
        inner class AuxHeatLockout : RegBitRange(inRegisterMap, registers, disabledValue, 7, 10), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.auxHeatLockout

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Bit 11 picks MANUAL (0) or AUTO (1) from PossibleValues.manualAuto.
         */
        inner class AutoManual : RegBitSingle(inRegisterMap, registers, disabledValue, 11), Spinnerable {
            val MANUAL = 0
            val AUTO = 1

            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return toBooleanString("Manual", "Auto")
            }
        }

        /**
         * Bits 12 to 15 hold 0 to 15. The choices and text come from
         * PossibleValues.TStat.autoChangeoverTime.
         */
        inner class AutoChangeoverTime : RegBitRange(inRegisterMap, registers, disabledValue, 12, 15), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.autoChangeoverTime

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    // Accessory settings
    // 12302 Air Filter Settings, 12303 Humidifier Settings, 12304 UV Lamp Settings, 12305 Air Cleaner Settings, 12306 Not used
    inner class TStatAccAirFilterSettings : RegTStatAccessory(registerDataMap, listOf(12302), 25, 4)

    /**
     * The filter, humidifier and air cleaner registers pass 25 and 4 to RegTStatAccessory, while
     * the UV lamp register passes 36 and 16. The IZ2 accessory wrappers pass the same number pairs
     * plus a write register.
     */
    inner class TStatAccHumidifierSettings : RegTStatAccessory(registerDataMap, listOf(12303), 25, 4)

    inner class TStatAccUvLampSettings : RegTStatAccessory(registerDataMap, listOf(12304), 36, 16)

    inner class TStatAccAirCleanerSettings : RegTStatAccessory(registerDataMap, listOf(12305), 25, 4)

    // 12307
    inner class TStatStagingDifferentials : RegBitPacked(registerDataMap, listOf(12307)) {
        /**
         * The thermostat stage differentials are three-bit ranges (0–2, 4–6, 8–10) holding 0 to 7
         * each, leaving bits 3, 7 and 11 without a field. Iz2StagingDifferentials uses four-bit
         * ranges and a different list.
         */
        inner class Stage1 : RegBitRange(inRegisterMap, registers, disabledValue, 0, 2), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.commStagingDifferentials

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class Stage2 : RegBitRange(inRegisterMap, registers, disabledValue, 4, 6), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.commStagingDifferentials

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class Stage3 : RegBitRange(inRegisterMap, registers, disabledValue, 8, 10), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.commStagingDifferentials

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    // 12308
    inner class TStatTempOffsetsRemoteSensorSettings : RegBitPacked(registerDataMap, listOf(12308)) {
        /**
         * The indoor, remote and outdoor offsets are four-bit ranges (0–3, 4–7, 8–11) that share
         * PossibleValues.TStat.tempOffset.
         */
        inner class IndoorTemperatureOffset : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class RemoteTemperatureOffset : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class OutdoorTemperatureOffset : RegBitRange(inRegisterMap, registers, disabledValue, 8, 11), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Uses PossibleValues.TStat.Comm.remoteSensor, whereas the IZ2 version uses
         * PossibleValues.TStat.Iz2.remoteSensor for the same bits 12 and 13.
         */
        inner class RemoteSensor : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Comm.remoteSensor

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Bit 14 uses the falseTrue list, and bit 15 has no field here. The IZ2 register 31108
         * uses bits 14 and 15 together for OutdoorAirSensor.
         */
        inner class ExternalSensorInstalled : RegBitSingle(inRegisterMap, registers, disabledValue, 14), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.falseTrue

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    // 12309
    inner class TStatHumidityOffsetAndControlSettings : RegBitPacked(registerDataMap, listOf(12309)) {
        /**
         * Five bits, 0 to 4, hold 0 to 31 and share PossibleValues.TStat.humidityOffset with the
         * IZ2 version.
         */
        inner class HumidityOffset : RegBitRange(inRegisterMap, registers, disabledValue, 0, 4), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityOffset

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        // 5-11 spare

        inner class HumidityControlOption : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13), Spinnerable {
            /**
             * Bits 12 and 13 hold 0 to 3 and take their text from
             * PossibleValues.TStat.humidityControl.
             */
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityControl

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        /**
         * Dehumidification (bit 14) and humidification (bit 15) both use
         * PossibleValues.manualAuto.
         */
        inner class DeHumidification : RegBitSingle(inRegisterMap, registers, disabledValue, 14), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }

        inner class Humidification : RegBitSingle(inRegisterMap, registers, disabledValue, 15), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun getCurrentPossibleValueByKey(): String {
                return super.getCurrentPossibleValueByKey()
            }

            override fun toText(): String {
                return getCurrentPossibleValueByKey()
            }
        }
    }

    /**
     * The dealer contact strings follow one another from 12400 to 12472. The name takes 13
     * registers, the phone number 8, and each address line, email and website 13. The IZ2 dealer
     * strings use the same layout starting at 21400.
     */
    inner class TStatDealerName : RegString(registerDataMap, (12400..12412).toList())

    inner class TStatDealerPhoneNumber : RegString(registerDataMap, (12413..12420).toList())

    inner class TStatDealerAddress1 : RegString(registerDataMap, (12421..12433).toList())

    inner class TStatDealerAddress2 : RegString(registerDataMap, (12434..12446).toList())

    inner class TStatDealerEmail : RegString(registerDataMap, (12447..12459).toList())

    inner class TStatDealerWebsite : RegString(registerDataMap, (12460..12472).toList())


    /**
     * Register 12617 holds one-shot flags, each an action that writes "1". Reset flags are at bits
     * 0 to 4, cancel flags at bits 8 to 11, and bits 5 to 7 have no field.
     */
    @Suppress("SpellCheckingInspection")
    inner class TStatResetFlags : RegBitPacked(registerDataMap, listOf(12617)) {
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ClearTStatFaultHistory : RegBitSingle(inRegisterMap, registers, disabledValue, 0), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetAirFilterAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 1), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetHumidifierAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 2), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetUVLampAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 3), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class ResetAirCleanerAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 4), ActionButtonable { override val actionValue = "1" }
        /**
         * Bits 8 to 11 hold the cancel actions: temporary override hold, permanent hold, vacation
         * hold and fan override, in that order.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelTemporaryOverrideHold : RegBitSingle(inRegisterMap, registers, disabledValue, 8), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelPermanentHold : RegBitSingle(inRegisterMap, registers, disabledValue, 9), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelVacationHold : RegBitSingle(inRegisterMap, registers, disabledValue, 10), ActionButtonable { override val actionValue = "1" }
        @Suppress("MemberVisibilityCanBePrivate")
        inner class CancelFanOverride : RegBitSingle(inRegisterMap, registers, disabledValue, 11), ActionButtonable { override val actionValue = "1" }
    }

    /**
     * Register 12621 is read as unsigned with one decimal place, separate from the FanMode bits in
     * 12005–12006.
     */
    inner class TStatFanMode : RegUnsignedInt16(registerDataMap, listOf(12621), 1)

    // region IZ2 ABC Information Range
    @Suppress("SpellCheckingInspection")
    inner class Iz2DateTime : RegDateTime(registerDataMap, listOf(31000, 31001), listOf(21103, 21104))

    // region IZ2 Reset Flags
    @Suppress("SpellCheckingInspection")
    inner class Iz2ResetFlags : RegBitPacked(registerDataMap, listOf(21125)) {
        /**
         * The IZ2 reset flags at 21125 match TStatResetFlags in bits 0 to 4, but bits 8 to 10
         * differ. CancelVacationHold is at bit 8 here but at bit 10 in TStatResetFlags, and bits 9
         * and 10 hold the central zone mode and damper override cancels.
         */
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ClearTStatFaultHistory : RegBitSingle(inRegisterMap, registers, disabledValue, 0), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetAirFilterAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 1), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetHumidifierAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 2), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetUVLampAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 3), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class ResetAirCleanerAlertTimer : RegBitSingle(inRegisterMap, registers, disabledValue, 4), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class CancelVacationHold : RegBitSingle(inRegisterMap, registers, disabledValue, 8), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class CancelCentralZoneMode : RegBitSingle(inRegisterMap, registers, disabledValue, 9), ActionButtonable { override val actionValue = "1" }
        @Suppress("unused", "MemberVisibilityCanBePrivate")
        inner class CancelDamperOverride : RegBitSingle(inRegisterMap, registers, disabledValue, 10), ActionButtonable { override val actionValue = "1" }
    }
    // endregion

    // region IZ2 Dealer Contact Info
    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerName : RegString(registerDataMap, (21400..21412).toList())

    /**
     * Each IZ2 dealer string is 9000 registers above its thermostat counterpart. For example, the
     * phone number is at 21413 to 21420 compared with 12413 to 12420.
     */
    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerPhoneNumber : RegString(registerDataMap, (21413..21420).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerAddress1 : RegString(registerDataMap, (21421..21433).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerAddress2 : RegString(registerDataMap, (21434..21446).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerEmail : RegString(registerDataMap, (21447..21459).toList())

    @Suppress("SpellCheckingInspection")
    inner class Iz2DealerWebsite : RegString(registerDataMap, (21460..21472).toList())
    // endregion

    // endregion

    // region IZ2 Parser Data Range
    inner class Iz2RelativeHumidity : RegInteger(registerDataMap, listOf(31002)) {
        /**
         * Appends "%" with no space, so 45 shows as "45%", unlike the " %" suffix used elsewhere
         * in this class.
         */
        override fun toText() = super.toText() + "%"
    }

    // region IZ2 Output Status Info
    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2ActiveOutputCall : RegBitPacked(registerDataMap, listOf(31004)) {
        /**
         * Three bits hold 0 to 7. Codes 0 to 4 have names and 5 to 7 show "Unknown". value() is
         * converted with toInt() before matching.
         */
        inner class OutputMode : RegBitRange(inRegisterMap, registers, disabledValue, 0, 2) {
            override fun toText() = when (value().toInt()) {
                0 -> "Standby"
                1 -> "Fan Only"
                2 -> "Heating"
                3 -> "Cooling"
                4 -> "Emergency"
                else -> "Unknown"
            }
        }
        /**
         * The compressor call is a four-bit range, bits 3 to 6, and bit 7 has no field.
         */
        inner class CompressorCall : RegBitRange(inRegisterMap, registers, disabledValue, 3, 6)
        /**
         * Seven bits, 8 to 14, hold 0 to 127. The text depends on which table toText picks for the
         * connected unit.
         */
        inner class FanCall : RegBitRange(inRegisterMap, registers, disabledValue, 8, 14) {
            /**
             * withDefault makes getValue return "Unknown" for codes not in the map instead of
             * throwing NoSuchElementException. This table covers codes 0 to 6.
             */
            private val zoneCallFan7SeriesOptions = mapOf(
                0 to "Off",
                1 to "25%",
                2 to "40%",
                3 to "55%",
                4 to "70%",
                5 to "85%",
                6 to "100%"
            ).withDefault { _ -> "Unknown" }

            /**
             * This table covers codes 0 to 5, and the same code can mean different speeds on the
             * two tables. Code 2 shows "40%" in the 7-series table but "55%" here, and code 1 here
             * is "G-Only".
             */
            private val zoneCallFan5SeriesOptions = mapOf(
                0 to "Off",
                1 to "G-Only",
                2 to "55%",
                3 to "70%",
                4 to "85%",
                5 to "100%",
            ).withDefault { _ -> "Unknown" }

            /**
             * connectedAbcInfo is read on every call, so this throws AbcNotFoundException when no
             * ABC is connected. is7SeriesUnit alone selects the table.
             */
            override fun toText(): String {
                return when {
                    connectedAbcInfo.is7SeriesUnit -> zoneCallFan7SeriesOptions.getValue(value().toInt())
                    else -> zoneCallFan5SeriesOptions.getValue(value().toInt())
                }
            }
        }
        /**
         * Bit 15 offers PossibleValues.offOn and shows toBooleanString()'s default labels.
         */
        inner class AuxHeatCall : RegBitSingle(inRegisterMap, registers, disabledValue, 15), Spinnerable {
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.offOn
            /**
             * super<Spinnerable> explicitly chooses Spinnerable's implementation of the key
             * lookup.
             */
            override fun getCurrentPossibleValueByKey() = super<Spinnerable>.getCurrentPossibleValueByKey()
            override fun toText() = toBooleanString()
        }
    }
    // endregion

    // region IZ2 Internal Demand
    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2InternalDemand : RegBitPacked(registerDataMap, listOf(31005)) {
        /**
         * Two seven-bit demand fields, bits 0 to 6 and 8 to 14, each hold 0 to 127. Bits 7 and 15
         * have no field, and no text is overridden.
         */
        inner class CompressorDemand : RegBitRange(inRegisterMap, registers, disabledValue, 0, 6)
        inner class FanDemand : RegBitRange(inRegisterMap, registers, disabledValue, 8, 14)
    }
    // endregion


    // region IZ2 Zone Info
    // Includes values from Zone 1 to 6 from 31007 - 31024.
    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone1ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31008,31009), 1)
    /**
     * Zone n's room temperature is at 31007 + 3 × (n − 1), and its active settings are in the next
     * two registers, with the zone number passed as the last argument. Zone 6 therefore uses 31022
     * for temperature and 31023–31024 for settings.
     */
    @Suppress("unused")
    inner class Iz2Zone1RoomTemp : RegSignedInt16(registerDataMap, listOf(31007), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone2ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31011,31012), 2)
    @Suppress("unused")
    inner class Iz2Zone2RoomTemp : RegSignedInt16(registerDataMap, listOf(31010), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone3ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31014,31015), 3)
    @Suppress("unused")
    inner class Iz2Zone3RoomTemp : RegSignedInt16(registerDataMap, listOf(31013), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone4ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31017,31018), 4)
    @Suppress("unused")
    inner class Iz2Zone4RoomTemp : RegSignedInt16(registerDataMap, listOf(31016), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone5ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31020,31021), 5)
    @Suppress("unused")
    inner class Iz2Zone5RoomTemp : RegSignedInt16(registerDataMap, listOf(31019), 1)

    @Suppress("unused", "SpellCheckingInspection")
    inner class Iz2Zone6ActiveSettings : RegIz2ZoneActiveSettings(registerDataMap, listOf(31023,31024), 6)
    @Suppress("unused")
    inner class Iz2Zone6RoomTemp : RegSignedInt16(registerDataMap, listOf(31022), 1)
    // endregion

    inner class Iz2TStatOutputs :
        RegBitPacked(registerDataMap, listOf(31025)) {
        /**
         * Register 31025 uses the same bit positions 0 to 6 as GenTStatActiveThermostatOutputs,
         * with each field formatted by toBooleanString().
         */
        inner class Y1HeatCoolStage1 : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 0
        ) {
            override fun toText(): String {
                return toBooleanString()
            }
        }

        inner class Y2HeatCoolStage2 : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 1
        ) {
            override fun toText(): String {
                return toBooleanString()
            }
        }

        inner class WHeatStage3orEmergencyHeat : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 2
        ) {
            override fun toText(): String {
                return toBooleanString()
            }
        }

        inner class OReversingValve : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 3
        ) {
            override fun toText(): String {
                return toBooleanString()
            }
        }

        inner class GFan : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 4
        ) {
            override fun toText(): String {
                return toBooleanString()
            }
        }

        inner class DHDehumidification : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 5
        ) {
            override fun toText(): String {
                return toBooleanString()
            }
        }

        inner class HHumidification : RegBitSingle(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 6
        ) {
            override fun toText(): String {
                return toBooleanString()
            }
        }

        /**
         * Follows the same rule as CombinedCc1Cc2Status. Y1 alone (1) shows "Lo", any value with
         * the Y2 bit set (2 or 3) shows "Hi", and 0 shows "Off".
         */
        inner class CombinedY1Y2Status : RegBitRange(
            this@Iz2TStatOutputs.inRegisterMap, this@Iz2TStatOutputs.registers,
            this@Iz2TStatOutputs.disabledValue, 0, 1
        ) {
            override fun toText(): String {
                return when (this.value()) {
                    1u -> "Lo"
                    2u -> "Hi"
                    3u -> "Hi"
                    else -> "Off"
                }
            }
        }
    }

    /**
     * Reads register 31100 and writes through 21105. The same difference of 9995 between read and
     * write registers holds for the IZ2 config, accessory, staging, offset and humidity groups
     * below.
     */
    inner class Iz2TStatSettings : RegBitPacked(registerDataMap, listOf(31100)) {
        /**
         * The fields in this group all return this one group-level list from writeOtherRegisters,
         * so changing it here changes where every field writes.
         */
        val writeRegs = listOf(21105)

        inner class DisplayFahrenheitCelsius : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 1
        ), Spinnerable {
            val FAHRENHEIT = 0
            val CELSIUS = 1
            // Overriding writeOtherRegisters is what separates these fields from the TStatSettings
            // versions, which declare no write registers.
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.tempFormat
            override fun toText(): String {
                return toBooleanString("Fahrenheit", "Celsius")
            }
        }

        inner class TimeFormat : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 2
        ), Spinnerable {
            val FORMAT_12_HR = 0
            val FORMAT_24_HR = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.timeFormat
            override fun toText(): String {
                return toBooleanString("12 hr Format", "24 hr Format")
            }
        }

        inner class DaylightSavingTime : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 3
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }

        inner class AWLTimeSynchronization : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 4
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }

        inner class MonitorAWLStatus : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 5
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }

        /**
         * Bit 15 has no counterpart in TStatSettings.
         */
        inner class DataLogging : RegBitSingle(
            this@Iz2TStatSettings.inRegisterMap, this@Iz2TStatSettings.registers,
            this@Iz2TStatSettings.disabledValue, 15
        ), Spinnerable {
            val DISABLED = 0
            val ENABLED = 1
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.disabledEnabled
            override fun toText(): String {
                return toBooleanString("Disabled", "Enabled")
            }
        }
    }

    /**
     * The IZ2 accessory wrappers read registers 31102 to 31105 and pass write registers 21107 to
     * 21110 as the fifth argument, with the same number pairs as the thermostat accessory
     * wrappers.
     */
    inner class Iz2AccAirFilterSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31102), 25, 4, listOf(21107)
        )

    inner class Iz2AccHumidifierSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31103), 25, 4, listOf(21108)
        )

    inner class Iz2AccUvLampSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31104), 36, 16, listOf(21109)
        )

    inner class Iz2AccAirCleanerSettings :
        RegTStatAccessory(
            registerDataMap, listOf(31105), 25, 4, listOf(21110)
        )

    /**
     * Register 31101, written through 21106, holds fields at bits 0, 1, 2–5, 8–10, 11, 12–13 and
     * 14–15. Bits 6 and 7 have no field.
     */
    inner class Iz2Config : RegBitPacked(registerDataMap, listOf(31101)) {
        val writeRegs = listOf(21106)

        /**
         * The when is exhaustive over abcBaseType, so a new enum constant would not compile until
         * a branch is added. Single capacity gives 2 zones, dual capacity 4 and variable speed 6.
         * connectedAbcInfo is read on every access.
         */
        val maxZones: Int
            get() {
                return when (connectedAbcInfo.abcBaseType) {
                    AbcBaseType.SINGLE_CAPACITY -> 2
                    AbcBaseType.DUAL_CAPACITY -> 4
                    AbcBaseType.VARIABLE_SPEED -> 6
                }
            }

        inner class TStatType : RegBitSingle(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 0
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.type
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        inner class DamperType : RegBitSingle(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 1
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.Iz2.damperType
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        inner class AuxHeatLockout : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 2, 5
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.auxHeatLockout
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        /**
         * Three bits, 8 to 10, hold 0 to 7. The list is a getter, so it is rebuilt from maxZones
         * on each access rather than fixed at construction.
         */
        inner class NumberOfZones : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 8, 10
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues: List<SpinnerKeyValue>
                get() {
                    // For a dual capacity base the list holds "1" to "4". Each entry is built with
                    // only the one-string SpinnerKeyValue constructor.
                    return (1..maxZones).map { SpinnerKeyValue(it.toString()) }
                }
        }

        inner class FanWithHeat : RegBitSingle(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 11
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.offOn
            override fun toText(): String {
                return toBooleanString()
            }
        }

        /**
         * Heat staging (bits 12–13) and cool staging (bits 14–15) both use
         * PossibleValues.TStat.Iz2.staging.
         */
        inner class HeatStaging : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 12, 13
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.Iz2.staging
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }

        inner class CoolStaging : RegBitRange(
            this@Iz2Config.inRegisterMap, this@Iz2Config.registers,
            this@Iz2Config.disabledValue, 14, 15
        ), Spinnerable {
            override val writeOtherRegisters = writeRegs
            override val possibleValues = PossibleValues.TStat.Iz2.staging
            override fun toText(): String {
                return this.getCurrentPossibleValueByKey()
            }
        }
    }

    // Class that holds information for the Aurora Base Control

    // Iz2 Registers
    inner class Iz2StagingDifferentials : RegBitPacked(registerDataMap, listOf(31107)) {
        /**
         * The IZ2 differentials use four-bit ranges and
         * PossibleValues.TStat.Iz2.stagingDifferentials, whereas TStatStagingDifferentials uses
         * three-bit ranges with a different list.
         */
        val writeRegs = listOf(21112)
        /*Iz2 Temperature Differential Settings:
            0-3: Stage 1
            4-7: Stage 2
            8-11: Stage 3
         */
        //Using inner class here because need to reference outer class to get the inRegisterMap
        inner class Stage1
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.stagingDifferentials

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class Stage2
            : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.stagingDifferentials

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class Stage3
            : RegBitRange(inRegisterMap, registers, disabledValue, 8, 11)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.stagingDifferentials

            override fun toText() = getCurrentPossibleValueByKey()
        }
    }

    inner class Iz2TempOffsetsRemoteSensorSettings : RegBitPacked(registerDataMap, listOf(31108)) {
        /**
         * This group writes through register 21113, and each field returns this list from
         * writeOtherRegisters.
         */
        val writeRegs = listOf(21113)
        /*0-3: indoor temperature offset
          4-7: Remote temp offset
          8-11: Outdoor temp offset
          12-13: Remote Sensor
          14-15: Outdoor Air Sensor
          */
        inner class IndoorTemperatureOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 3)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class RemoteTemperatureOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 4, 7)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class OutdoorTemperatureOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 8, 11)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.tempOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class RemoteSensor
            : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.remoteSensor

            override fun toText() = getCurrentPossibleValueByKey()
        }

        /**
         * Bits 14 and 15 have no counterpart in TStatTempOffsetsRemoteSensorSettings, which has a
         * one-bit ExternalSensorInstalled field at bit 14 instead.
         */
        inner class OutdoorAirSensor
            : RegBitRange(inRegisterMap, registers, disabledValue, 14, 15)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.Iz2.outdoorAirSensor

            override fun toText() = getCurrentPossibleValueByKey()
        }
    }

    inner class Iz2HumidityOffsetAndControlSettings : RegBitPacked(registerDataMap, listOf(31109)) {
        /**
         * This group writes through register 21114 and uses the same humidity lists as the
         * thermostat version.
         */
        val writeRegs = listOf(21114)
        /*Humidity offset and control settings
        * 0-4: humidity offset
        * 12-13: Humidity Control Option
        * 14: De-Humidification
        * 15: Humidification
        * */

        inner class HumidityOffset
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 4)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityOffset

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class HumidityControlOption
            : RegBitRange(inRegisterMap, registers, disabledValue, 12, 13)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.TStat.humidityControl

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class DeHumidification
            : RegBitSingle(inRegisterMap, registers, disabledValue, 14)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun toText() = getCurrentPossibleValueByKey()
        }

        inner class Humidification
            : RegBitSingle(inRegisterMap, registers, disabledValue, 15)
            , Spinnerable {
            override val writeOtherRegisters: List<Int> = writeRegs
            override val possibleValues: List<SpinnerKeyValue> = PossibleValues.manualAuto

            override fun toText() = getCurrentPossibleValueByKey()
        }

    }

    /**
     * Declares no writeRegs or spinner lists. Each setpoint is an eight-bit range holding 0 to
     * 255, so a reading of 45 shows "45%".
     */
    inner class Iz2HumidificationSetpoints : RegBitPacked(registerDataMap, listOf(31110)) {
        /*Humidification Setpoints
        * 0-7: DeHumidification Sp
        * 8-15: Humidification sp*/

        inner class DehumidificationSp
            : RegBitRange(inRegisterMap, registers, disabledValue, 0, 7) {
            override fun toText() = "${super.toText()}%"
        }

        inner class HumidificationSp
            : RegBitRange(inRegisterMap, registers, disabledValue, 8, 15) {
            override fun toText() = "${super.toText()}%"
        }
    }

    /**
     * Follows TStatActiveFault but uses a "Z1-" prefix. A reading of 12 gives "Z1-12" followed by
     * the description, and 0 or less gives "None".
     */
    inner class Iz2MasterStatActiveFault : RegInteger(registerDataMap, listOf(31119)) {
        override fun toText(): String {
            val s = "Z1-${this.value()}"
            val description = TStatFaults.getDescription(this.value())
            return if (this.value() > 0) "$s $description" else "None"
        }
    }

    //These Registers show up multiple times. Each zone/room has to read/write to another
    //address.  But these zone are in order, i.e. readInt reg for Zone1 = 31200,
    //Zone 2 = 31200 + 3, Zone 3 = 31200 + 6, etc.  The write regs step by 9 from 21200.
    inner class Iz2Zone1Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31200),
        listOf(21200)
    )

    /**
     * Zone 2 reads 31203 and writes 21209, which fits the step of 3 and 9 from zone 1.
     */
    inner class Iz2Zone2Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31203),
        listOf(21209)
    )

    inner class Iz2Zone3Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31206),
        listOf(21218)
    )

    inner class Iz2Zone4Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31209),
        listOf(21227)
    )

    inner class Iz2Zone5Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31212),
        listOf(21236)
    )

    inner class Iz2Zone6Config : RegIz2ZoneConfig(
        registerDataMap,
        listOf(31215),
        listOf(21245)
    )

    //--Last Fault Registers
    //Each of the 10 last faults has to be read across 3 registers instead of the normal one.

    inner class Iz2LastFault1 : RegTStatFault(registerDataMap, (31300..31302).toList())
    /**
     * The IZ2 fault history uses the same three-register layout as TStatLastFault, starting at
     * 31300, so fault n starts at 31300 + 3 × (n − 1).
     */
    inner class Iz2LastFault2 : RegTStatFault(registerDataMap, (31303..31305).toList())
    inner class Iz2LastFault3 : RegTStatFault(registerDataMap, (31306..31308).toList())
    inner class Iz2LastFault4 : RegTStatFault(registerDataMap, (31309..31311).toList())
    inner class Iz2LastFault5 : RegTStatFault(registerDataMap, (31312..31314).toList())
    inner class Iz2LastFault6 : RegTStatFault(registerDataMap, (31315..31317).toList())
    inner class Iz2LastFault7 : RegTStatFault(registerDataMap, (31318..31320).toList())
    inner class Iz2LastFault8 : RegTStatFault(registerDataMap, (31321..31323).toList())
    inner class Iz2LastFault9 : RegTStatFault(registerDataMap, (31324..31326).toList())
    /**
     * Fault 10 uses registers 31327 to 31329, which ends the IZ2 fault history.
     */
    inner class Iz2LastFault10: RegTStatFault(registerDataMap, (31327..31329).toList())
}
