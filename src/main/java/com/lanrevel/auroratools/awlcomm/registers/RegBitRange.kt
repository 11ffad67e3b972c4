package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * A bit packed register is a register where the bits of the short integer representation are to be interpreted to form a different value.
 *
 * i.e., a list of software switches, a packaged date, etc.
 */
open class RegBitRange(inRegisterMap: Map<Int, Register>, registers: List<Int>, disabledValue: UInt?,
					   val startBit: Int, val endBit: Int) :
	RegBitPacked(inRegisterMap, registers, disabledValue) {

	init {
		if (startBit > endBit) {
			throw NumberFormatException("End bit cannot be greater than start bit")
		}
	}

	override fun value(): UInt = getBitPackedValue()

	open fun getBitPackedValue(): UInt {
		val parentValue = getParentValue()
		// A parent reading equal to disabledValue makes the field read as zero, not as a slice of
		// the disabled pattern.
		return if (parentValue == disabledValue) {
			UInt.MIN_VALUE
		} else (parentValue and (((1u shl (endBit - startBit + 1)) - 1u) shl startBit)) shr startBit
	}

	fun getParentValue(): UInt = super.value()

	/**
	 * This clears the field's bits, then ORs in valueToSet shifted to startBit. valueToSet must
	 * fit in endBit - startBit + 1 bits, or it spills into the neighbouring fields.
	 */
	fun setBitPackedValue(parentRegRawValue: UInt, valueToSet: UInt): UInt {
		return parentRegRawValue and (((1u shl (endBit - startBit + 1)) - 1u) shl startBit).inv() or
				(valueToSet shl startBit)
	}

	override fun toString() = value().toString()

	override fun toText() = toString()
}
