/*
 * Defines the line voltage setup screen as one spinner labeled Line Voltage Setting and bound to
 * the MeasuredLineVoltage register; when abc is null the component list stays empty and nothing is
 * shown.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

internal class LineVoltageSetup : ConfigScreenModel() {
    override val title = "Line Voltage Setup"
    override val reqSrcTag = ReqSrcTag.AdTlLineVoltageSetup
    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            if (abc != null)
            {
                add(ConfigSpinnerComponent("Line Voltage Setting", reg.MeasuredLineVoltage()))
            }
        }
    }
}
