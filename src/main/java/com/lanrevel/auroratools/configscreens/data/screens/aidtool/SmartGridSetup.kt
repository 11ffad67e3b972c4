/*
 * Builds the Smart Grid Setup screen from three spinner components, in this order: alarm
 * condition, alarm action and off-time amount, each bound to its own register. The list is built
 * once at construction and is empty when abc is null. Apart from that null check, abc is not read.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class SmartGridSetup : ConfigScreenModel() {
    override val title = "Smart Grid Setup"
    override val reqSrcTag = ReqSrcTag.AdTlSmartGridSetup

    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            abc?.let { abc ->
                add(ConfigSpinnerComponent(title = "Alarm When", register = reg.SgAlarmLogic()))
                add(ConfigSpinnerComponent(title = "Action", register = reg.SmartGridAlarmAction()))
                add(ConfigSpinnerComponent(title = "Off Time Amount", register = reg.SmartGridDisabledTimePeriod()))
            }
        }
    }
}
