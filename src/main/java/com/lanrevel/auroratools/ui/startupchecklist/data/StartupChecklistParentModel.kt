/*
 * Describes one parent checklist, with its type, title and display order.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

data class StartupChecklistParentModel(
    val id: Int,
    val checklistType : Int,
    val title : String,
    val displayOrder: Int
)
