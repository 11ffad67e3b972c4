/*
 * Passes raw register text straight through in both directions, without parsing, scaling or range
 * checks.
 */
package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException

// Registers that represent write-only actions; the value to set is passed through unchanged
open class RegWriteOnlyAction(inRegisterMap: Map<Int, Register>, registers: List<Int>) :
    RegGeneric(inRegisterMap, registers) {

    override fun value(): String {
        // Returns the stored raw text unchanged, or throws RegisterRawValueNullException when it
        // is absent.
        return inRegisterMap[registers[0]]?.rawValue
            ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
    }

    override fun getSetQueryString(valueToSet: String): String {
        // Only the first register is written. For example, "1" gives "<register>,1".
        return "${registers[0]},$valueToSet"
    }

    override fun toString(): String {
        return this.value()
    }

    override fun toText(): String {
        return this.toString()
    }
}
