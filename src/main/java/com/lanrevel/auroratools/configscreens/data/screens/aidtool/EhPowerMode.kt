/*
 * Shows a single Mode spinner bound to the EHPowerMode field of SoftwareConfigOptions; when abc is
 * null the screen has no components.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigSpinnerComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class EhPowerMode : ConfigScreenModel() {
    override val title = "EH Power Mode"
    override val reqSrcTag = ReqSrcTag.AdTlEhPowerMode

    override val components: List<ConfigComponent> = buildList {
        abc?.also {
            add(ConfigSpinnerComponent("Mode", reg.SoftwareConfigOptions().EHPowerMode()))
        }
    }
}
