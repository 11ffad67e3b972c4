/*
 * Describes an action button bound to one register, with a title passed to ConfigRegister and the
 * Hideable visibility fields.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.interfaces.Hideable
import com.lanrevel.auroratools.configscreens.models.ConfigRegister

class ConfigActionButtonComponent(
    title: String,
    register: RegGeneric,
    hideIfEqualTo: List<String> = listOf()
) : ConfigRegister(title, register), Hideable {
    /**
     * Starts visible, and nothing in this class ever changes it.
     */
    override var isHidden: Boolean = false
    override var hideIfEqualTo: List<String> = hideIfEqualTo
}
