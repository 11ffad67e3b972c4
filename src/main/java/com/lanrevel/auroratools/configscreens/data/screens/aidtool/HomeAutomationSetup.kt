/*
 * Builds the Home Automation Setup screen once, at construction. For a non-null abc it adds two
 * matching groups, each a heading followed by two spinners bound to reg values; for a null abc the
 * list stays empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigInfoTextComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class HomeAutomationSetup : ConfigScreenModel() {
    override val title = "Home Automation Setup"
    override val reqSrcTag = ReqSrcTag.AdTlHomeAutomationSetup

    override val components = mutableListOf<ConfigComponent>().apply {
        if (abc != null) {
            add(ConfigInfoTextComponent("Home Automation 1"))
            // The two groups share labels and differ only in their reg calls: Ha1 and
            // HomeAutomation1 here, Ha2 and HomeAutomation2 below.
            add(ConfigSpinnerComponent("Alarm When", reg.Ha1AlarmLogic()))
            add(ConfigSpinnerComponent("Action", reg.HomeAutomation1AlarmAction()))

            // This info text with an empty string sits between the two groups.
            add(ConfigInfoTextComponent(""))

            add(ConfigInfoTextComponent("Home Automation 2"))
            add(ConfigSpinnerComponent("Alarm When", reg.Ha2AlarmLogic()))
            add(ConfigSpinnerComponent("Action", reg.HomeAutomation2AlarmAction()))
        }
    }
}
