package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegCommStatus
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.configscreens.models.ConfigRegister

class ConfigAuroraSystemComponent(
    title: String,
    register: RegFirmwareRevision,
    val commStatusRegister: RegCommStatus?,
    val betaIdRegister: RegFirmwareBetaId?
) : ConfigRegister(title, register) {
    var statusString: String? = null
    var statusInt: Int? = null
    var version: String? = null
}
