/*
 * Holds a checklist type's id and title, with description and notes that can be changed.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

data class StartupChecklistTypeModel(
    val checklistTypeId: Int,
    val title: String,
    var description: String?,
    var notes: String?
)
