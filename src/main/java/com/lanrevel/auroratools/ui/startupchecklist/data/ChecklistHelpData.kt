/*
 * Holds one typed help entry whose string form is only its title.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

data class ChecklistHelpData(val type: ChecklistHelpType, val title: String, val contents: String) {
    override fun toString(): String {
        return title
    }
}
