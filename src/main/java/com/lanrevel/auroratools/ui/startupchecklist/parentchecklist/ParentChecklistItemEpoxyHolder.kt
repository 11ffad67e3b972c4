/*
 * Shows one parent checklist row with its title, progress text and completion icon, and sends taps
 * anywhere on the row to clickListener.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.startup_checklist_item)
abstract class ParentChecklistItemEpoxyHolder: EpoxyModelWithHolder<ParentChecklistItemHolder>() {
    @EpoxyAttribute
    var checklistIsComplete: Boolean = false
    @EpoxyAttribute
    lateinit var progress: String
    @EpoxyAttribute
    lateinit var title: String
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: ParentChecklistItemHolder) {
        holder.titleText.text = title
        holder.progressText.text = progress

        if (checklistIsComplete) {
            holder.statusIcon.visibility = View.VISIBLE
        }
        else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so incomplete rows
            // keep the same arrangement as complete ones.
            holder.statusIcon.visibility = View.INVISIBLE
        }

        holder.constraintLayout.setOnClickListener {
            clickListener()
        }
    }

    /**
     * Clearing the listener stops a recycled row from calling the previous model's lambda.
     */
    override fun unbind(holder: ParentChecklistItemHolder) {
        super.unbind(holder)
        holder.constraintLayout.setOnClickListener(null)
    }

}
