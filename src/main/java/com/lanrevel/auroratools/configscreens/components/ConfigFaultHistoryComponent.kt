package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.models.ConfigRegister
import com.lanrevel.auroratools.data.Faults

/**
 * The count of one fault code in the ABC's fault history, titled by the fault ("E2 - High
 * Pressure").
 */
class ConfigFaultHistoryComponent(
    val faultNumber: Int,
    register: RegGeneric
) : ConfigRegister(Faults.getFaultByCode(faultNumber).toString(), register)
