/*
 * Maps a text value across a run of registers. Decoding and encoding are done by ModbusUtils,
 * while this class only pairs values with register numbers.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.ModbusUtils
import com.lanrevel.auroratools.awlcomm.Register

abstract class RegString(inRegisterMap: Map<Int, Register>, registers: List<Int>) :
    RegGeneric(inRegisterMap, registers) {

    override fun value(): String {
        // Registers missing from the map are passed to decodeString as null entries.
        return ModbusUtils.decodeString(registers.map { inRegisterMap[it] })
    }

    override fun getSetQueryString(valueToSet: String): String {
        val convertedRawValues = ModbusUtils.encodeString(valueToSet, registers.size)
        // Relies on encodeString returning no more values than there are registers. Output looks
        // like "100,x;101,y".
        return convertedRawValues.mapIndexed { index, rawValue ->
            "${registers[index]},$rawValue"
        }.joinToString(";")
    }

    override fun toString(): String {
        return this.value()
    }

    override fun toText(): String {
        return this.toString()
    }
}
