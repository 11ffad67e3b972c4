package com.lanrevel.auroratools.awlcomm.registers

import com.lanrevel.auroratools.awlcomm.Register
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException

/**
 * The base class for override registers. A set query is the register number followed by the
 * value to set.
 */
abstract class RegOverride (
    inRegisterMap:Map<Int,Register>,
    registers:List<Int>,
    val disabledValue: Int
) : RegGeneric(inRegisterMap,registers) {
    override fun value(): Int {
        // Only the first register is read. A missing entry or a null raw value throws, so this
        // never returns null.
        return inRegisterMap[registers[0]]?.rawValue?.toInt() ?: throw RegisterRawValueNullException("Register ${registers[0]} rawValue is null")
    }

    /**
     * For example, first register 400 with value "5" gives "400,5".
     */
    override fun getSetQueryString(valueToSet: String): String {
        return "${registers[0]},$valueToSet"
    }

    override fun toString(): String {
        return this.value().toString()
    }

    override fun toText(): String {
        return this.toString()
    }
}
