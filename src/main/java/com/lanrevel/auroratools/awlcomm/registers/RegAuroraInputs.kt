/*
 * Turns the bits of one bit-packed inputs value into separate fields. Each field is an inner
 * RegBitSingle that reuses the outer instance's register map, register list and disabled value,
 * and picks one bit position from 0 to 10. Fields are created from an existing instance, as in
 * inputs.GFan(). The six fields for bits 0 to 5 offer off/on choices and send their writes through
 * getSetQueryStringForOverride; the rest only change how the bit is shown.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.awlcomm.interfaces.RegisterOverrideable
import com.lanrevel.auroratools.awlcomm.interfaces.Spinnerable

open class RegAuroraInputs(
	inRegisterMap: Map<Int, Register>,
	registers: List<Int>,
	disabledValue: UInt? = null
) : RegBitPacked(inRegisterMap, registers, disabledValue) {

	/**
	 * The type check runs on the outer RegAuroraInputs, so only a subclass that implements
	 * RegisterOverrideable can be written through these fields. With writeRegisterNumber 400 and
	 * value "1" the query is "400,1"; otherwise it is an empty string.
	 */
	private fun getSetQueryStringForOverride(valueToSet: String): String {
		val output =
			if (this is RegisterOverrideable)
				"${writeRegisterNumber},${valueToSet}"
			else
				""
		return output
	}

	/**
	 * Bit 0. Like the other overridable fields, it is labelled by PossibleValues.offOn and written
	 * only through the override register.
	 */
	inner class Y1HeatCoolStage1 : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		0
	), Spinnerable {
		override val possibleValues = PossibleValues.offOn
		override fun toText(): String = toBooleanString()


		override fun getSetQueryString(valueToSet: String): String {
			return getSetQueryStringForOverride(valueToSet)
		}
	}

	inner class Y2HeatCoolStage2 : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		1
	), Spinnerable {
		override val possibleValues = PossibleValues.offOn
		override fun toText(): String = toBooleanString()

		override fun getSetQueryString(valueToSet: String): String {
			return getSetQueryStringForOverride(valueToSet)
		}
	}

	inner class WHeatStage3orEmergencyHeat : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		2
	), Spinnerable {
		override val possibleValues = PossibleValues.offOn
		override fun toText(): String = toBooleanString()

		override fun getSetQueryString(valueToSet: String): String {
			return getSetQueryStringForOverride(valueToSet)
		}
	}

	inner class OReversingValve : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		3
	), Spinnerable {
		override val possibleValues = PossibleValues.offOn
		override fun toText(): String = toBooleanString()

		override fun getSetQueryString(valueToSet: String): String {
			return getSetQueryStringForOverride(valueToSet)
		}
	}

	inner class GFan : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		4
	), Spinnerable {
		override val possibleValues = PossibleValues.offOn
		override fun toText(): String = toBooleanString()

		override fun getSetQueryString(valueToSet: String): String {
			return getSetQueryStringForOverride(valueToSet)
		}
	}

	inner class DhDehumidification : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		5
	), Spinnerable {
		override val possibleValues = PossibleValues.offOn
		override fun toText(): String = toBooleanString()

		override fun getSetQueryString(valueToSet: String): String {
			return getSetQueryStringForOverride(valueToSet)
		}
	}

	/**
	 * Bits 6 to 10 keep the set query inherited from RegBitSingle and have no list of possible
	 * values.
	 */
	inner class EsEmergencyShutdown : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		6
	) {
		override fun toText(): String = toBooleanString()
	}

	inner class LpsLowPressureSwitch : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		7
	) {
		/**
		 * Passes "Open" and "Closed" as the labels for the two bit states.
		 */
		override fun toText(): String = toBooleanString("Open","Closed")
	}
	inner class HpsHighPressureSwitch : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		8
	) {
		override fun toText(): String = toBooleanString("Open","Closed")
	}
	inner class LsLoadShed : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		9
	) {
		override fun toText(): String = toBooleanString()
	}
	/**
	 * Has no toText override, so it is shown by whatever RegBitSingle's own toText produces.
	 */
	inner class HHumidification : RegBitSingle(
		inRegisterMap,
		registers,
		disabledValue,
		10
	)
}
