package com.lanrevel.auroratools.ui.startupchecklist.data

/**
 * Kind of help attached to a checklist item.
 */
enum class ChecklistHelpType {
    TEXT,
    VIDEO,
    IMAGE,
    READ_MORE
}
