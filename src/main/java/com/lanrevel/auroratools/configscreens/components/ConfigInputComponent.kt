/*
 * Describes an editable setting backed by a register, adding an Android InputType code that
 * defaults to plain text.
 */
package com.lanrevel.auroratools.configscreens.components

import android.text.InputType
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.models.ConfigSetting

class ConfigInputComponent(
    title: String,
    register: RegGeneric,
    inputType: Int = InputType.TYPE_CLASS_TEXT
) : ConfigSetting(title, register) {
    /**
     * Assigned in init, so it is always set after construction and can be changed later.
     */
    var inputType: Int
    init {
        this.inputType = inputType
    }
}
