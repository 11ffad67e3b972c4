/*
 * Holds the views of one history row, each found by its id through the bind delegate, for
 * ChecklistHistoryItemEpoxyHolder to fill.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class ChecklistHistoryItemHolder : KotlinEpoxyHolder() {
    /**
     * This is the whole row's layout, which receives the item click listener; the other fields are
     * text views.
     */
    val constraintLayout: ConstraintLayout by bind(R.id.startupChecklistHistoryConstraintLayout)
    val jobNameView: TextView by bind(R.id.startupChecklistHistoryJobName)
    val dateTimeView: TextView by bind(R.id.startupChecklistHistoryDateTime)
    val modelNumberView: TextView by bind(R.id.startupChecklistHistoryModelNumber)
    val serialNumberView: TextView by bind(R.id.startupChecklistHistorySerialNumber)
    val checklistNameView: TextView by bind(R.id.startupChecklistHistoryChecklistName)
    val completeStatusView: TextView by bind(R.id.startupChecklistHistoryCompleteStatus)
}
