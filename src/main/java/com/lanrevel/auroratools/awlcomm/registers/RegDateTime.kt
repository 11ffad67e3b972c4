/*
 * Decodes a date and time packed into one register value. Each field is a RegBitRange over its own
 * bit span, and the fields are joined as year-month-day hour:minute. Each field getter builds a
 * new inner object on every call, sharing this map, this register list and a null disabledValue,
 * so every read reflects the current map.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register

/**
 * Proprietary date/time format
 */
open class RegDateTime(inRegisterMap: Map<Int, Register>, registers: List<Int>, val writeRegisters: List<Int>? = null)
	: RegBitPacked(inRegisterMap, registers, null) {
    /**
     * Writes go to writeRegisters when it is given, and each field class overrides this property
     * with the same list.
     */
    override val writeOtherRegisters: List<Int>? = writeRegisters

	/**
	 * Returns the date and time in a standard format, no time zone
	 */
	fun getFormattedDate(): String {
		return "$year-$month-$day $hour:$minute"
	}

    /**
     * Bits 0 to 4; getFormattedDate does not use this field.
     */
    inner class Second : RegBitRange(inRegisterMap, registers, disabledValue, 0, 4) {
        override val writeOtherRegisters: List<Int>? = writeRegisters
    }

    inner class Minute : RegBitRange(inRegisterMap, registers, disabledValue,5, 10){
        override val writeOtherRegisters: List<Int>? = writeRegisters
    }

    val minute get() = Minute().value().toString().padStart(2, '0')

    inner class Hour : RegBitRange(inRegisterMap, registers, disabledValue,11, 15) {
        override val writeOtherRegisters: List<Int>? = writeRegisters
    }

    val hour get() = Hour().value().toString().padStart(2, '0')

    inner class Day : RegBitRange(inRegisterMap, registers, disabledValue,16, 20) {
        override val writeOtherRegisters: List<Int>? = writeRegisters
    }

    val day get() = Day().value().toString().padStart(2, '0')

    inner class Month : RegBitRange(inRegisterMap, registers, disabledValue,21, 24) {
        override val writeOtherRegisters: List<Int>? = writeRegisters
    }

    val month get() = Month().value().toString().padStart(2, '0')

    inner class Year : RegBitRange(inRegisterMap, registers, disabledValue,25, 31) {
        override val writeOtherRegisters: List<Int>? = writeRegisters
    }

    /**
     * Year has 7 bits (0 to 127) and is an offset from 2000, so a raw 24 gives 2024.
     */
    val year get() = "${Year().value() + 2000u}"

    override fun toText() = getFormattedDate()
}
