/*
 * An Epoxy model for one clickable row that shows a title; bind writes the title and click
 * callback into the holder's views.
 */
package com.lanrevel.auroratools.ui.literaturesearch.epoxymodels

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_lit_doc)
abstract class LitDocItemEpoxyHolder : EpoxyModelWithHolder<LitDocItemHolder>() {
    /**
     * Both fields must be set before bind, or lateinit access throws.
     */
    lateinit var clickListener: () -> Unit
    lateinit var title: String

    override fun bind(holder: LitDocItemHolder) {
        holder.titleView.text = title
        holder.layoutView.setOnClickListener { clickListener() }
    }

    override fun unbind(holder: LitDocItemHolder) {
        super.unbind(holder)
        // Clearing the listener keeps a recycled view from calling this model's callback.
        holder.layoutView.setOnClickListener(null)
    }
}
