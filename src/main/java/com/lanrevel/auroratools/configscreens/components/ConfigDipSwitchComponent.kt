/*
 * Models one DIP switch read from a RegDipSwitch register, identified by its switch number string.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegDipSwitch
import com.lanrevel.auroratools.configscreens.models.ConfigRegister

open class ConfigDipSwitchComponent(
    switchNumber: String,
    title: String,
    register: RegDipSwitch
): ConfigRegister(title, register) {
    var switchNumber = switchNumber

    /**
     * Only the exact string "1" counts as on; null, "0" or any other text reads as off.
     */
    fun isSwitchOn(): Boolean {
        return originalValue == "1"
    }
}
