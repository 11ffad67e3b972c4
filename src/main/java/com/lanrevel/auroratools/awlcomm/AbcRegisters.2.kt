package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import com.lanrevel.auroratools.awlcomm.interfaces.ActionButtonable
import com.lanrevel.auroratools.awlcomm.interfaces.RegisterOverrideable
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable
import com.lanrevel.auroratools.awlcomm.interfaces.ToggleButtonable
import com.lanrevel.auroratools.awlcomm.registers.RegAuroraInputs
import com.lanrevel.auroratools.awlcomm.registers.RegAuroraSystemType
import com.lanrevel.auroratools.awlcomm.registers.RegBitPacked
import com.lanrevel.auroratools.awlcomm.registers.RegBitRange
import com.lanrevel.auroratools.awlcomm.registers.RegBitSingle
import com.lanrevel.auroratools.awlcomm.registers.RegBoolean
import com.lanrevel.auroratools.awlcomm.registers.RegDipSwitch
import com.lanrevel.auroratools.awlcomm.registers.RegInteger
import com.lanrevel.auroratools.awlcomm.registers.RegModeOfOperation
import com.lanrevel.auroratools.awlcomm.registers.RegUnsignedInt16
import com.lanrevel.auroratools.awlcomm.registers.RegWriteOnlyAction

class AbcRegisters {

	/**
	 * Every inner class here reads one bit, or a bit range, of register 30. The number passed is
	 * the bit index, not a register number.
	 */
	inner class AuroraOutputs : RegBitPacked(registerDataMap, listOf(30)) {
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
		 * The LED bits keep the inherited toText, unlike the other outputs, which show a boolean
		 * string.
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
		 * Spans bits 4 and 5, covering both electric heat stages, so either stage alone reads On.
		 * For example, only EH2 set gives 2, which shows On.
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
		 * Spans bits 0 and 1. 1 means only the contactor bit is set and reads Lo. 2 means only the
		 * speed bit is set and reads Hi, like 3. Any other value falls back to Off.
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
	 * Reads the input states from register 31, but overrides are written to register 32, the same
	 * register TStatOverride reads.
	 */
	inner class AuroraInputs : RegAuroraInputs(registerDataMap, listOf(31)), RegisterOverrideable {
		override val writeRegisterNumber = 32
	}

	/**
	 * The action writes 32767, the same value passed as the third constructor argument. The text
	 * reads Normal whenever isDisabled() holds.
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

	inner class DipSwitchSettings : RegBitPacked(registerDataMap, listOf(33)) {

		// Combines accessory switches 4 and 5 into a single value
		val accValue: Int get() {
			val acc1 = Sw2_4Accessory1().toBoolean() // Switch 4
			val acc2 = Sw2_5Accessory2().toBoolean() // Switch 5

			return when {
				( acc1 &&  acc2) -> 3
				(!acc1 &&  acc2) -> 2
				( acc1 && !acc2) -> 1
				else			 -> 0
			}
		}

		/**
		 * The bit index is the switch number minus one, so SW2-1 is bit 0 and SW2-8 is bit 7.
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

		inner class Sw2_3ReversingValve constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 2) {
			override fun toText(): String {
				return when (value()) {
					0u 										-> "Off - B"
					else 									-> "On - O"
				}
			}
		}

		inner class Sw2_4Accessory1 constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 3)
		inner class Sw2_5Accessory2 constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 4)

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
		 * Bit 8 holds the button, and its text stays the same whatever the bit's value.
		 */
		inner class Sw1TestConfigButton constructor(): RegDipSwitch(inRegisterMap, registers, disabledValue, 8) {
			override fun toText(): String {
				return "Test / Configuration Button"
			}
		}

		/**
		 * isAbcB is true only when bit 9 is set.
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
		 * The setter is private and nothing here changes it, so off always writes 0.
		 */
		override var offValue = 0
			private set
		override val onValue = 1
		/**
		 * The label names the action the button will take, so it is the opposite of the current
		 * state.
		 */
		override val buttonLabel: String get() = when (value()) {
			true	-> "Disable Test Mode"
			false	-> "Enable Test Mode"
		}
	}

	/**
	 * Write-only register. The button sends this fixed value as a string rather than reading back
	 * a state.
	 */
	inner class ClearFaultHistory : RegWriteOnlyAction(registerDataMap, listOf(47)), ActionButtonable {
		val clearFaultHistoryWriteValue = 21845
		override val actionValue = clearFaultHistoryWriteValue.toString()
	}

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

	inner class BlowerOverride : RegUnsignedInt16(registerDataMap, listOf(53), 1)
	inner class BlowerCurrentSpeed : RegInteger(registerDataMap, listOf(54))
	/**
	 * The CFM speeds occupy consecutive registers, so the register number is 54 plus the speed
	 * number. For example, CfmSpeed12 is register 66.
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
	 * The legacy fault counters occupy registers 67 through 72, one per fault type.
	 */
	inner class LowPressureSwitchFaultCounterLegacy: RegInteger(registerDataMap, listOf(67))
	inner class HighPressureSwitchFaultCounterLegacy: RegInteger(registerDataMap, listOf(68))
	inner class InvalidInputFaultCounterLegacy: RegInteger(registerDataMap, listOf(69))
	inner class FreezeDetection1FaultCounterLegacy: RegInteger(registerDataMap, listOf(70))
	inner class FreezeDetection2FaultCounterLegacy: RegInteger(registerDataMap, listOf(71))
	inner class CondensateFaultCounterLegacy: RegInteger(registerDataMap, listOf(72))

}
