/*
 * Defines the power adjustment factor screen as two spinners, Factor H on the CompHighAdjFactor
 * register and then Factor L on CompLowAdjFactor; with abc null the screen has no components.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

internal class PowerAdjustmentFactorSetup : ConfigScreenModel() {
    override val title = "Power Adjustment Factor Setup"
    override val reqSrcTag = ReqSrcTag.AdTlPowerAdjustmentFactorSetup
    override val components: List<ConfigComponent>

    init {
        components = mutableListOf<ConfigComponent>().apply {
            if (abc != null)
            {
                add(ConfigSpinnerComponent("Factor H", reg.CompHighAdjFactor()))
                add(ConfigSpinnerComponent("Factor L", reg.CompLowAdjFactor()))
            }
        }
    }
}
