/*
 * Holds one flat checklist-history row: a run's header fields together with the fields of one
 * child checklist item.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

/**
 * Only id and isComplete have defaults, so every other field must be passed.
 */
data class StartupChecklistHistoryModel(
    val id: Int = 0,
    val startTime: Long,
    val modelNumber: String,
    val serialNumber: String,
    val jobName: String?,
    var isComplete: Boolean = false,
    // Child item fields
    val checklistType : Int,
    val parentChecklistId : Int,
    val checklistItemId : Int,
    val itemOrder : Int,
    val title : String
)
