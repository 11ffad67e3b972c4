/*
 * Holds the chosen antifreeze, freeze level and optional heat pump and four pipe volumes; both
 * derived values are recomputed on every read.
 */
package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

/**
 * Data model of calculation parameters and results for the loop volume freeze protection calculator
 */
data class LoopVolFreezeProtectionCalcDataModel(
    val antifreezeType: AntifreezeType,
    val freezeLevel: FreezeLevel,
    var pipe1: PipeType? = null,
    var pipe2: PipeType? = null,
    var pipe3: PipeType? = null,
    var pipe4: PipeType? = null,
    var heatPumpVolume: Double? = null
) {

    val totalLoopVolume: Double
        get() {
            // Unset parts count as zero, so with nothing set the total is 0.0.
            return (heatPumpVolume ?: 0.0)+
                    (pipe1?.volume ?: 0.0) +
                    (pipe2?.volume ?: 0.0) +
                    (pipe3?.volume ?: 0.0) +
                    (pipe4?.volume ?: 0.0)
        }

    val antifreezeRequired: Double
        get() {
            // Throws NoSuchElementException when the antifreeze has no entry for this freeze
            // level.
            return antifreezeType.getAntifreezeRequired(freezeLevel.degreesF, totalLoopVolume)
        }
}
