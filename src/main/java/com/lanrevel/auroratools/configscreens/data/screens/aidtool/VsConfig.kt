/*
 * Lists the EEV off and start positions and a compressor ID as spinner inputs, then shows the
 * drive's reported compressor ID as read-only data. The list is built once at construction and
 * stays empty when abc is null. Otherwise every unit type gets the same four entries in the same
 * order.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class VsConfig : ConfigScreenModel() {
    override val title = "VS Config"
    override val reqSrcTag = ReqSrcTag.AdTlVsConfig

    override val components: List<ConfigComponent> = mutableListOf<ConfigComponent>().apply {
        if (abc != null) {
            // Common components (all versions)
            add(
                ConfigSpinnerComponent(
                    title = "EEV Off Position",
                    register = reg.EevParamOffPosition()
                )
            )

            add(
                ConfigSpinnerComponent(
                    title = "EEV Start Position",
                    register = reg.EevParamStartupPosition()
                )
            )

            // Unit type specific component
            if (abc!!.isWaterToWaterUnit) {
                // Both branches use the same title, so the screen looks the same either way. Only
                // the register that is written changes: SetVSDCompIdVSWWB for water-to-water units
                // and SetVSDCompIdVSCS for all others.
                add(
                    ConfigSpinnerComponent(
                        title = "ABC Comp ID",
                        register = reg.SetVSDCompIdVSWWB()
                    )
                )
            } else {
                add(
                    ConfigSpinnerComponent(
                        title = "ABC Comp ID",
                        register = reg.SetVSDCompIdVSCS()
                    )
                )
            }

            // Reads ReadVSDCompId, a different register from the one either spinner above writes.
            add(
                ConfigDataDisplayComponent(
                    title = "VSD Comp ID",
                    register = reg.ReadVSDCompId()
                )
            )
        }
    }
}
