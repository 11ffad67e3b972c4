package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

/**
 * Choices of the loop volume and freeze protection calculator.
 */
class LoopVolFreezeProtectionCalcData {

    /**
     * Fluid volume of each pipe in US gallons per 100 ft, from the pipe's inside diameter
     * (pi / 4 x ID² in² x 1200 in / 231 in³ per gallon). SDR11 polyethylene has a wall of OD / 11.
     */
    val pipeTypes = listOf(
        PipeType("3/4\" SDR11 PE", 3.01),
        PipeType("1\" SDR11 PE", 4.72),
        PipeType("1 1/4\" SDR11 PE", 7.53),
        PipeType("1 1/2\" SDR11 PE", 9.86),
        PipeType("2\" SDR11 PE", 15.41),
        PipeType("3\" SDR11 PE", 33.46),
        PipeType("1\" Copper Type L", 4.29),
        PipeType("1 1/4\" Copper Type L", 6.53),
        PipeType("1 1/2\" Copper Type L", 9.24),
        PipeType("2\" Copper Type L", 16.08),
        PipeType("1\" Rubber Hose", 4.08)
    )

    /**
     * Freeze protection levels offered, in °F. Every antifreeze below has a fraction for each.
     */
    val freezeLevels = listOf(25, 20, 15, 10, 5).map { FreezeLevel(it) }

    /**
     * Fraction of the total loop volume to fill with pure antifreeze for each freeze level (°F):
     * the percent by volume whose freeze point is that level, taken linearly between the rows of
     * the antifreeze solution table (antifreeze_calc).
     */
    val antifreezeTypes = listOf(
        AntifreezeType("Methanol", mapOf(25 to 0.082, 20 to 0.129, 15 to 0.171, 10 to 0.208, 5 to 0.242)),
        AntifreezeType("Propylene Glycol", mapOf(25 to 0.122, 20 to 0.183, 15 to 0.234, 10 to 0.278, 5 to 0.317)),
        AntifreezeType("Ethanol", mapOf(25 to 0.112, 20 to 0.168, 15 to 0.216, 10 to 0.257, 5 to 0.294))
    )
}
