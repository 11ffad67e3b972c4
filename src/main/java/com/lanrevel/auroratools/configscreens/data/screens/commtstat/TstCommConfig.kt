/*
 * Defines the thermostat configuration screen. It fetches the TStatConfig register once and adds
 * nine spinner components, each bound to one of its fields in the listed display order. When abc
 * is null at construction the screen has no components.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstCommConfig : ConfigScreenModel() {
    override val reqSrcTag: ReqSrcTag = ReqSrcTag.TstCommConfig
    override val title: String = "TStat Configuration"
    override val components: List<ConfigComponent> = ArrayList<ConfigComponent>().apply {
        if (abc != null) {
            // One register object is shared by all nine spinners, so every row is bound to a field
            // of this same TStatConfig instance.
            val tstCfg = reg.TStatConfig()
            add(ConfigSpinnerComponent(
                "TStat Type", tstCfg.TStatType()
            ))
            add(ConfigSpinnerComponent(
                "Fan With Heat", tstCfg.FanWithHeat()
            ))
            add(ConfigSpinnerComponent(
                "Cycles per Hour", tstCfg.CyclesPerHour()
            ))
            add(ConfigSpinnerComponent(
                "Smart Recovery", tstCfg.SmartRecovery()
            ))
            add(ConfigSpinnerComponent(
                "Compressor Satisfy", tstCfg.CompressorSatisfy()
            ))
            add(ConfigSpinnerComponent(
                "Cooling Lockout", tstCfg.CoolingLockout()
            ))
            add(ConfigSpinnerComponent(
                "Aux Heat Lockout", tstCfg.AuxHeatLockout()
            ))
            add(ConfigSpinnerComponent(
                "Auto / Manual", tstCfg.AutoManual()
            ))
            add(ConfigSpinnerComponent(
                "Auto Changeover Time", tstCfg.AutoChangeoverTime()
            ))
        }
    }
}
