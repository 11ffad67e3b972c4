/*
 * Inputs for one antifreeze level lookup; the hydrometer reading and the freeze point are
 * nullable, so either may be absent.
 */
package com.lanrevel.auroratools.ui.antifreezelevel

data class AntifreezeLevelInputParamsModel(
    val calcType: AntifreezeLevelCalcType,
    val antifreezeType: String,
    val loopTempF: Double,
    val hydrometerReading: Double?,
    val freezePoint: Double?
)
