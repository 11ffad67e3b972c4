/*
 * Pairs the looked-up fault with unit details parsed from the model number, null if unknown.
 */
package com.lanrevel.auroratools.ui.faultlockouttroubleshooting

import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.BaseUnit
import com.lanrevel.auroratools.data.Faults

data class FaultLockoutTsFaultLookupResultModel(
    val faultInfo: Faults.Fault,
    val unitInfo: BaseUnit?
)
