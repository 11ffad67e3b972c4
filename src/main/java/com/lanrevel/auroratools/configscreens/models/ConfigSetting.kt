/*
 * Adds an editable value to a register-backed config entry. It counts as changed only when
 * currentValue is non-blank and differs from originalValue.
 */
package com.lanrevel.auroratools.configscreens.models

import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

abstract class ConfigSetting(
        title: String,
        register: RegGeneric
) : ConfigRegister(title, register) {

    var currentValue: String? = null
    val additionalWriteData = mutableMapOf<RegGeneric, String>()

    val isValueChanged: Boolean
        get() = currentValue?.isNotBlank() == true && currentValue != originalValue

}
