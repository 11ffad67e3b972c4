package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegDateTime
import com.lanrevel.auroratools.configscreens.models.ConfigRegister

/**
 * A device clock: shows its date and time and sets it through ConfigViewModel.saveDateTime.
 */
class ConfigDateTimeComponent(
    title: String,
    register: RegDateTime
) : ConfigRegister(title, register)
