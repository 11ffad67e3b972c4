/*
 * Holds one thermostat's title and derives asset paths under tstat_wiring/ from its image file
 * names.
 */
package com.lanrevel.auroratools.ui.tstatwiring

data class TStatWiringModel(
    val title: String,
    val backPlateImageFileName: String?,
    val wiringDiagramFileName: String?,

    ) {
    /**
     * A null file name becomes the text null in the path.
     */
    val backPlateImagePath = "tstat_wiring/$backPlateImageFileName"
    val wiringDiagramPath = "tstat_wiring/$wiringDiagramFileName"
}
