/*
 * Builds a date-and-time screen with a single component, choosing its register and label by
 * whether the IZ2 device is connected. With abc null the list is empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegDateTime
import com.lanrevel.auroratools.configscreens.components.ConfigDateTimeComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstDatetime : ConfigScreenModel() {
    override val title: String = "Date & Time"
    override val reqSrcTag = ReqSrcTag.TstDatetime
    override val components: List<ConfigComponent>

    init {
        components = ArrayList<ConfigComponent>().apply {
            if (abc != null) {
                // Date and Time
                val regDateTime: RegDateTime = if (abc.devices.iz2.isConnected) reg.Iz2DateTime() else reg.TStatDateTime()
                // The same connection check drives both the register and this label. An IZ2 link
                // pairs "MasterStat" with Iz2DateTime; otherwise "Thermostat" is paired with
                // TStatDateTime.
                val tstat = if (abc.devices.iz2.isConnected) "MasterStat" else "Thermostat"
                add(ConfigDateTimeComponent("Current Date and Time of the $tstat", regDateTime))
            }
        }
    }
}
