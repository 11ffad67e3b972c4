/*
 * Defines the equipment screen, which shows equipment type, blower type, serial number and model
 * number as four display components read from reg. None of them passes a ConfigDataType, and the
 * list stays empty if abc is null when the object is built.
 */
package com.lanrevel.auroratools.configscreens.data.screens.commtstat

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigDataDisplayComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel

class TstCommEquipment : ConfigScreenModel() {
    override val reqSrcTag: ReqSrcTag = ReqSrcTag.TstCommEquipment
    override val title: String = "Equipment"
    override val components: List<ConfigComponent> = ArrayList<ConfigComponent>().apply {
        if (abc != null) {
            add(ConfigDataDisplayComponent(
                "Equipment Type", reg.AbcType()
            ))
            add(ConfigDataDisplayComponent(
                "Blower Type", reg.BlowerType()
            ))
            add(ConfigDataDisplayComponent(
                "Serial Number", reg.SerialNumber()
            ))
            add(ConfigDataDisplayComponent(
                "Model Number", reg.ModelNumber()
            ))
        }
    }
}
