/*
 * Offers two editable inputs that write the model number and serial number registers. The list is
 * built once at construction and stays empty when abc is null. The two fields get different
 * inputType values, which are passed to ConfigInputComponent as they are.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigInputComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class UpdateModelSerialNumber : ConfigScreenModel() {
    override val title = "Update Model/Serial Number"
    override val reqSrcTag = ReqSrcTag.AdTlUpdateModelSerialNumber

    override val components: List<ConfigComponent> = mutableListOf<ConfigComponent>().apply {
        if (abc != null) {
            add(
                ConfigInputComponent(
                    title = "Model Number",
                    register = reg.ModelNumber(),
                    inputType = 0x1000
                )
            )

            add(
                ConfigInputComponent(
                    title = "Serial Number",
                    register = reg.SerialNumber(),
                    inputType = 2
                )
            )
        }
    }
}
