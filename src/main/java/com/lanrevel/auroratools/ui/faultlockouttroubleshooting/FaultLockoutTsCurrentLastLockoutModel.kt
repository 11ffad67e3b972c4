/*
 * Pairs the unit's current lockout with its last recorded lockout.
 */
package com.lanrevel.auroratools.ui.faultlockouttroubleshooting

data class FaultLockoutTsCurrentLastLockoutModel(
    val currentLockout: AuroraFault,
    val lastLockout: AuroraFault
)
