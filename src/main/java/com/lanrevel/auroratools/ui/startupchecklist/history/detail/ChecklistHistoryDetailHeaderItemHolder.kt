package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * The header row of one parent checklist in the history detail; its id must exist in
 * checklist_history_header_item.
 */
class ChecklistHistoryDetailHeaderItemHolder : KotlinEpoxyHolder() {
    val title: TextView by bind(R.id.startupChecklistHistoryDetailHeaderTitle)
}
