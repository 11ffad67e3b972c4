/*
 * Carries the extraction table and the rejection table together as one screen's data.
 */
package com.lanrevel.auroratools.ui.hehrtable.models

data class HeHrTableScreenModel(
    val heatOfExtractionTable: HeHrTable,
    val heatOfRejectionTable: HeHrTable,
)
