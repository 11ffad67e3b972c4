/*
 * Binds one startup checklist history summary row. bind copies the summary's fields into the views
 * of a ChecklistHistoryItemHolder and attaches clickListener to the row's layout. unbind removes
 * that listener again, so a recycled row keeps no stale handler.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel

@EpoxyModelClass(layout = R.layout.checklist_history_item)
abstract class ChecklistHistoryItemEpoxyHolder : EpoxyModelWithHolder<ChecklistHistoryItemHolder>() {
    /**
     * Both properties must be set before bind runs, because reading an unset lateinit property
     * throws.
     */
    @EpoxyAttribute
    lateinit var historyItemData: StartupChecklistHistorySummaryModel

    @EpoxyAttribute
    lateinit var clickListener: (() -> Unit)

    override fun bind(holder: ChecklistHistoryItemHolder) {
        val jobName = historyItemData.jobName
        holder.jobNameView.apply {
            // A null, empty or whitespace-only job name hides the view; for example, "  " gives
            // GONE.
            visibility = if (jobName.isNullOrBlank()) View.GONE else View.VISIBLE
            text = jobName
        }
        holder.dateTimeView.text = historyItemData.startDateTime
        holder.modelNumberView.text = historyItemData.modelNumber
        holder.serialNumberView.text = historyItemData.serialNumber
        holder.checklistNameView.text = historyItemData.title
        holder.completeStatusView.text = historyItemData.completeOutOfTotalText
        holder.constraintLayout.setOnClickListener { clickListener() }
    }

    override fun unbind(holder: ChecklistHistoryItemHolder) {
        super.unbind(holder)
        holder.constraintLayout.setOnClickListener(null)
    }

}
