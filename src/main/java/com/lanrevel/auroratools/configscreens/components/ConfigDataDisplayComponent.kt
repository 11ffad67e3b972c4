/*
 * Describes a read-only display of one register's value, optionally wrapped in fixed text before
 * and after it, with a ConfigDataType that defaults to ANY and the Hideable visibility fields.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.configscreens.interfaces.Hideable
import com.lanrevel.auroratools.configscreens.models.ConfigRegister

open class ConfigDataDisplayComponent(
    title: String,
    register: RegGeneric,
    dataType: ConfigDataType = ConfigDataType.ANY,
    hideIfEqualTo: List<String> = listOf(),
    textBeforeDataValue: String? = null,
    textAfterDataValue: String? = null
) : ConfigRegister(title, register), Hideable {

    /**
     * Starts visible; this class itself never sets it.
     */
    override var isHidden: Boolean = false
    /**
     * Constructor values are copied into mutable properties so callers can change the prefix,
     * suffix and type after creation.
     */
    var textBeforeDataValue = textBeforeDataValue
    var textAfterDataValue = textAfterDataValue
    var dataType = dataType
    override var hideIfEqualTo: List<String> = hideIfEqualTo
}
