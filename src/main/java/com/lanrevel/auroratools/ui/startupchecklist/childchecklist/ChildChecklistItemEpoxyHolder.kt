package com.lanrevel.auroratools.ui.startupchecklist.childchecklist

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryChildItemModel

/**
 * Abstract base for the generated model. All three lateinit properties must be set before bind
 * runs, or reading them throws.
 */
abstract class ChildChecklistItemEpoxyHolder : EpoxyModelWithHolder<ChildChecklistItemHolder>() {
    lateinit var checklistItemData: StartupChecklistHistoryChildItemModel
    lateinit var onCheckedChangeListener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit
    lateinit var moreInfoButtonClickListener: (shouldExpandText: Boolean) -> Unit

    override fun bind(holder: ChildChecklistItemHolder) {
        // Bind the data to the holder
        holder.mainText.text = checklistItemData.title
        // The checked state is set before the new listener is attached. This way restoring state
        // does not report a change to that listener, nor to the one of a model bound before.
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.checkbox.isChecked = checklistItemData.isComplete

        // Forward checkbox changes to the listener
        holder.checkbox.setOnCheckedChangeListener(onCheckedChangeListener)

        // When either the checkbox or main text is clicked let change the checked state of the checkbox
        holder.constraintLayout.setOnClickListener {
            holder.checkbox.performClick()
        }

        // Delay the hiding of the more info button for a bit to allow the main text to render...
        holder.mainText.post {
            holder.moreInfoButton.visibility =
                if (checklistItemData.hasHelpData || isTextEllipsized(holder.mainText)) View.VISIBLE else View.INVISIBLE
        }

        // Let the more info button be clicked
        holder.moreInfoButton.setOnClickListener {
            // Ellipsis is measured again at click time, so the listener gets the current
            // truncation state.
            moreInfoButtonClickListener.invoke(isTextEllipsized(holder.mainText))
        }
    }

    override fun unbind(holder: ChildChecklistItemHolder) {
        super.unbind(holder)

        // Remove click and change listeners so they are no hooked to views being re-used
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.constraintLayout.setOnClickListener(null)
        holder.moreInfoButton.setOnClickListener(null)
    }


    /**
     * Returns true only when the last laid-out line ends in an ellipsis.
     */
    private fun isTextEllipsized(tv: TextView): Boolean {
        val layout = tv.layout ?: return false
        val lines = layout.lineCount
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0
    }
}
