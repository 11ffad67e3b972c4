/*
 * Joins one checklist run's summary with its item details and renders them as plain text for
 * sharing: a labelled summary block, a blank line, then the items grouped by parent title, each
 * with a checkbox symbol.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDetailModel
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel

data class StartupChecklistHistorySummaryDetailModel(
    val summary: StartupChecklistHistorySummaryModel,
    val details: List<StartupChecklistHistoryDetailModel>
) {
    private fun getSummaryPlainText(): String {
        return"""
            Job Name: ${summary.jobName ?: "Not Provided"}
            Model Number: ${summary.modelNumber ?: "Not Provided"}
            Serial Number: ${summary.serialNumber ?: "Not Provided"}
            Date: ${summary.startDateTime}
            Checklist: ${summary.title}
            Items Completed: ${summary.completeOutOfTotalText}
        """.trimIndent()
    }

    private fun getDetailsPlainText(): String {
        val sb = StringBuilder()
        // groupBy keeps the order in which each parentTitle first appears, and it gathers all
        // items with the same title into one section even when they are not adjacent.
        val groupedDetails = details.groupBy({ it.parentTitle }) { it }
        for ((key, value) in groupedDetails) {
            sb.append("%s".format("\n"))
            sb.append("****$key****")
            sb.append("%s".format("\n"))
            for (item in value) {
                // U+2611 is a checked ballot box and U+2610 an empty one.
                val checkState = if (item.isComplete) "\u2611" else "\u2610"
                sb.append("%s".format("$checkState ${item.title}"))
                sb.append("%s".format("\n"))
            }
        }
        return sb.toString()
    }

    /**
     * The | margins let trimMargin strip the indentation even though the interpolated details text
     * spans unindented lines, which would defeat trimIndent.
     */
    fun toShareablePlainText(): String {
        return """
            |${getSummaryPlainText()}
            |
            |${getDetailsPlainText()}
        """.trimMargin()
    }
}
