/*
 * Shows a section heading in the history detail list by putting title into the holder's title
 * view.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.checklist_history_header_item)
abstract class ChecklistHistoryDetailHeaderItemEpoxyHolder : EpoxyModelWithHolder<ChecklistHistoryDetailHeaderItemHolder>() {

    /**
     * Must be set before bind runs, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: ChecklistHistoryDetailHeaderItemHolder) {
        holder.title.text = title
    }

}
