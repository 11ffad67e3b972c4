/*
 * Epoxy model for a setting row with a title, a progress bar, a plain value text and a clickable
 * chip. The loading and editing flags decide which of these views is visible. The value text and
 * the chip both show displayValue. A chip click calls onChipClickListener, and unbind clears that
 * listener again.
 */
package com.lanrevel.auroratools.epoxymodels

import android.graphics.Typeface
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_edit_text_setting)
abstract class GenericInputItemEpoxyHolder : EpoxyModelWithHolder<EditTextSettingHolder>() {
    @EpoxyAttribute
    lateinit var onChipClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var valueChanged: Boolean = false

    @EpoxyAttribute
    var loading: Boolean = false

    @EpoxyAttribute
    var editing: Boolean = false

    @EpoxyAttribute
    lateinit var displayValue: String

    override fun bind(holder: EditTextSettingHolder) {
        holder.titleView.text = title

        // Passing the current typeface keeps its font family and adds italic. Passing null resets
        // the title to the default family in plain bold.
        if (valueChanged) {
            holder.titleView.setTypeface(holder.titleView.typeface, Typeface.BOLD_ITALIC)
        } else {
            holder.titleView.setTypeface(null, Typeface.BOLD)
        }

        holder.progressBar.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // At most one of the value text and the chip is visible. For example, editing=true with
        // loading=true hides both, and only the progress bar shows.
        holder.settingDataValue.visibility = if (editing || loading) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.settingChip.visibility = if (editing && !loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // While loading, the text and listener are left as they were, and neither value view is
        // visible.
        if (!loading) {
            holder.settingDataValue.text = displayValue
            holder.settingChip.text = displayValue
            holder.settingChip.setOnClickListener {
                onChipClickListener()
            }
        }
    }

    override fun unbind(holder: EditTextSettingHolder) {
        super.unbind(holder)
        holder.settingChip.setOnClickListener(null)
    }
}
