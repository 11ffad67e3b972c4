/*
 * Summarises a checklist run for display, turning its stored start time and item counts into
 * ready-made strings.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

import java.text.DateFormat

data class StartupChecklistHistorySummaryModel(
    val startTime: Long,
    val jobName: String?,
    val modelNumber: String?,
    val serialNumber: String?,
    val title: String,
    val itemsComplete: Int,
    val itemsTotal: Int
)
{
    val startDateTime: String get() {
        val dateFormatter: DateFormat =
            DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
        // startTime is multiplied by 1000 before formatting, so it is read as seconds and passed
        // to DateFormat as milliseconds.
        return dateFormatter.format(startTime * 1000)
    }

    val completeOutOfTotalText: String get() {
        // For example, 3 complete of 5 items gives "3/5".
        return "$itemsComplete/$itemsTotal"
    }
}
