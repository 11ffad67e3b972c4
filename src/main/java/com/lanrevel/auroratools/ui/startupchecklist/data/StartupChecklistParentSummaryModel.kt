/*
 * Gives a parent checklist's title together with its completed and total item counts.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

data class StartupChecklistParentSummaryModel(
    val id: Int,
    val title : String,
    val itemsComplete: Int,
    val itemsTotal: Int
)
{
    /**
     * True whenever the two counts are equal, so 0 of 0 counts as complete.
     */
    val checklistIsComplete: Boolean
        get() = itemsComplete == itemsTotal
}
