/*
 * Builds the staging differentials screen as three spinners, each bound to one stage field of a
 * differentials register. The register used depends on whether the IZ2 device is connected, and
 * with abc null the list is empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstDifferentials : ConfigScreenModel() {
    override val title: String = "Select Differentials"
    override val reqSrcTag = ReqSrcTag.TstDifferentials
    override val components: List<ConfigComponent>

    init {
        components = ArrayList<ConfigComponent>().apply {
            if (abc != null) {
                // An IZ2 connection takes precedence, since only this check picks the register.
                // The labels also differ in the third row, where the thermostat register's Stage3
                // is shown as Aux Heat rather than 3rd Stage.
                if (abc.devices.iz2.isConnected) {
                    // IZ2 1st Stage Differential
                    add(ConfigSpinnerComponent("1st Stage", reg.Iz2StagingDifferentials().Stage1()))

                    // IZ2 2nd Stage Differential
                    add(ConfigSpinnerComponent("2nd Stage", reg.Iz2StagingDifferentials().Stage2()))

                    // IZ2 3rd Stage Differential
                    add(ConfigSpinnerComponent("3rd Stage", reg.Iz2StagingDifferentials().Stage3()))
                }
                else {
                    // 1st Stage Differential
                    add(ConfigSpinnerComponent("1st Stage", reg.TStatStagingDifferentials().Stage1()))

                    // 2nd Stage Differential
                    add(ConfigSpinnerComponent("2nd Stage", reg.TStatStagingDifferentials().Stage2()))

                    // Aux Heat Differential (stage 3 register)
                    add(ConfigSpinnerComponent("Aux Heat", reg.TStatStagingDifferentials().Stage3()))
                }
            }
        }
    }
}
