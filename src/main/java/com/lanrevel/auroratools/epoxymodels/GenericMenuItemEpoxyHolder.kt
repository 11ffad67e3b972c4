/*
 * Epoxy model for a menu row. bind shows the title and makes the whole container call
 * clickListener when tapped.
 */
package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_generic_menu_item)
abstract class GenericMenuItemEpoxyHolder : EpoxyModelWithHolder<GenericMenuItemHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: GenericMenuItemHolder) {
        holder.titleView.text = title
        holder.containerView.setOnClickListener {
            clickListener()
        }
    }

    override fun unbind(holder: GenericMenuItemHolder) {
        super.unbind(holder)
        // This removes the listener so that a recycled holder does not call this model's
        // clickListener.
        holder.containerView.setOnClickListener(null)
    }
}
