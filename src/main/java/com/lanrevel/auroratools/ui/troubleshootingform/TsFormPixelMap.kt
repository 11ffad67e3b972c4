package com.lanrevel.auroratools.ui.troubleshootingform

/**
 * Where the data points sit on the water-to-air troubleshooting form, in the same dp coordinates as
 * [TroubleshootingFormDataMapping] draws them: each value's text starts at its point (or is centred
 * on it) and stands on the point's y as its baseline.
 */
object TsFormPixelMap {
    private const val TEXT_HEIGHT = 16
    private const val HEADER_TEXT_HEIGHT = 21
    private const val TEXT_WIDTH = 80

    private class Area(val name: String, val x: Int, val y: Int, val centered: Boolean = false, val header: Boolean = false) {
        fun contains(px: Float, py: Float): Boolean {
            val left = if (centered) x - TEXT_WIDTH / 2 else x
            val top = y - if (header) HEADER_TEXT_HEIGHT else TEXT_HEIGHT
            return px >= left && px <= left + TEXT_WIDTH && py >= top && py <= y + 4
        }
    }

    private val areas = listOf(
        Area("modelNumber", 16, 28, header = true),
        Area("serialNumber", 16, 52, header = true),
        Area("dateTime", 16, 75, header = true),
        Area("statusMode", 451, 165),
        Area("statusFault", 451, 185),
        Area("y1State", 57, 517),
        Area("y2State", 57, 541),
        Area("oState", 57, 565),
        Area("gState", 57, 589),
        Area("wState", 57, 613),
        Area("w2aFanSpeed", 210, 517),
        Area("compressorSpeed", 210, 541),
        Area("pumpOutput", 210, 565),
        Area("pumpPwmPercent", 210, 589),
        Area("auxState", 210, 613),
        Area("w2aEnteringAirTemp", 38, 230, centered = true),
        Area("w2aEnteringAirHumidity", 38, 278, centered = true),
        Area("w2aLeavingAirTemp", 222, 230, centered = true),
        Area("w2aLeavingAirTempDt", 222, 278, centered = true),
        Area("heatingLiquidLineTemp", 134, 425, centered = true),
        Area("coolingLiquidLineTemp", 284, 425, centered = true),
        Area("enteringWaterSourceTemp", 442, 572, centered = true),
        Area("ewstLwstDt", 515, 572, centered = true),
        Area("leavingWaterSourceTemp", 594, 572, centered = true),
        Area("waterFlowRate", 442, 611, centered = true),
        Area("heatOfExtractionRejection", 594, 611, centered = true),
        Area("superheat", 739, 386, centered = true),
        Area("subcooling", 739, 435, centered = true),
        Area("suctionLineTemp", 839, 355, centered = true),
        Area("suctionPressure", 839, 397, centered = true),
        Area("saturationTemp2", 839, 439, centered = true),
        Area("dischargeTemp", 858, 136, centered = true),
        Area("dischargePressure", 858, 178, centered = true),
        Area("saturationTemp1", 858, 220, centered = true),
        Area("fanLoadPumpCurrent", 756, 541),
        Area("compressor1Current", 756, 565),
        Area("compressor2Current", 756, 589),
        Area("auxiliaryCurrent", 756, 613),
        Area("fanLoadPumpPower", 914, 541),
        Area("compressorPower", 914, 565),
        Area("auxiliaryPower", 914, 589),
        Area("loopPumpPower", 914, 613),
    )

    /**
     * The name of the data point whose text covers ([x], [y]) on the form, or "Unknown" where no
     * value is drawn.
     */
    fun getDescriptorNameFromCoords(x: Float, y: Float): String =
        areas.firstOrNull { it.contains(x, y) }?.name ?: "Unknown"
}
