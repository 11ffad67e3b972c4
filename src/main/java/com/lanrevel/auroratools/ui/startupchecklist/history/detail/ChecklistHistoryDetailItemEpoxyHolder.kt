/*
 * Shows one checklist entry in the history detail list. bind writes the entry's title and picks a
 * checkbox icon from its completion flag, using the views of the nested holder.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDetailModel

@EpoxyModelClass(layout = R.layout.rv_item_startup_checklist_history_detail)
abstract class ChecklistHistoryDetailItemEpoxyHolder : EpoxyModelWithHolder<ChecklistHistoryDetailItemEpoxyHolder.ChecklistHistoryDetailItemHolder>() {

    /**
     * Must be set before bind runs, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var historyItemDetailData: StartupChecklistHistoryDetailModel

    override fun bind(holder: ChecklistHistoryDetailItemHolder) {
        holder.title.text = historyItemDetailData.title
        // When isComplete is true, the row shows the solid checked square; when it is false, it
        // shows the light empty square.
        val icon = if (historyItemDetailData.isComplete) {
            R.drawable.ic_wfi_check_square_solid
        } else {
            R.drawable.ic_wfi_square_light
        }
        holder.checkbox.setImageResource(icon)
    }


    /**
     * Finds the row's checkbox image and title text by their ids in the row layout.
     */
    class ChecklistHistoryDetailItemHolder : KotlinEpoxyHolder() {
        val checkbox: ImageView by bind(R.id.startupChecklistHistoryDetailCheckbox)
        val title: TextView by bind(R.id.startupChecklistHistoryDetailTitle)
    }
}
