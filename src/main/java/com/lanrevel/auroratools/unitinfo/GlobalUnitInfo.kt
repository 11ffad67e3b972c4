package com.lanrevel.auroratools.unitinfo

import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.BaseUnit

/**
 * The unit the app works on, as its model number identifies it.
 */
object GlobalUnitInfo {

    /**
     * The unit type that the connected ABC's model number decodes to; null when no unit is
     * connected or its model number fits no known pattern.
     */
    fun getUnitInfo(): BaseUnit? =
        ConnectedUnitInfo.connectedAbc?.let { NomenclatureData(it.modelNumber).unit }
}
