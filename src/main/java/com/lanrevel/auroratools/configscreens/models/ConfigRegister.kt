package com.lanrevel.auroratools.configscreens.models

import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

/**
 * An entry backed by a register of the unit. ConfigViewModel reads [register] together with
 * [additionalRegisters], sets [originalValue] (the register's raw text) and [displayValue] (its
 * text for people), then calls [onDataRetrievedListener] with all the registers read, so a listener
 * can compute the shown value from several registers.
 */
open class ConfigRegister(
    title: String,
    val register: RegGeneric
) : ConfigComponent() {
    override var title: String = title
    var originalValue: String? = null
    var displayValue: String? = null
    var additionalRegisters: List<RegGeneric> = listOf()
    var onDataRetrievedListener: (AbcRegisters) -> Unit = {}
}
