/*
 * Holds the child checklist table name as a compile-time constant.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

object Constants {
    const val tableStartupChecklistChild = "unit_startup_checklist_child"
}
