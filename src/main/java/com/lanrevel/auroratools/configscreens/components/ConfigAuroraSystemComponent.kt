/*
 * Describes a system entry whose base register is the firmware revision, with communication-status
 * and beta-ID registers that may each be null.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegCommStatus
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.configscreens.models.ConfigRegister

class ConfigAuroraSystemComponent(
    systemTxtId: String,
    versionReg: RegFirmwareRevision,
    val commReg: RegCommStatus?,
    val betaReg: RegFirmwareBetaId?
) : ConfigRegister(systemTxtId, versionReg) {
    /**
     * All three values start null and are only filled in from outside this class, so readers must
     * handle null.
     */
    var statusString: String? = null
    var statusInt: Int? = null
    var version: String? = null
}
