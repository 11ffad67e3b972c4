package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegTStatFault
import com.lanrevel.auroratools.configscreens.models.ConfigRegister

/**
 * One slot of a thermostat's fault history: the code, its description and when it happened, as
 * ConfigViewModel decodes them from the register.
 */
class ConfigTStatFaultHistoryComponent(
    title: String,
    register: RegTStatFault
) : ConfigRegister(title, register) {
    var faultCode: Int = 0
    var faultDescription: String = ""
    var faultDateTime: String = ""
}
