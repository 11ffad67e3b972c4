/*
 * Renders a titled action button that is replaced by a progress bar while loading is true, and
 * calls clickListener on each tap. Unbind detaches the listener so that a recycled view holds no
 * reference to this model's lambda.
 */
package com.lanrevel.auroratools.epoxymodels

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.generic_action_button)
abstract class GenericActionButtonEpoxyHolder : EpoxyModelWithHolder<ActionButtonHolder>() {

    @EpoxyAttribute
    lateinit var title: String
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit
    @EpoxyAttribute
    var loading: Boolean = false
    @EpoxyAttribute
    lateinit var currentValue: String

    override fun bind(holder: ActionButtonHolder) {
        holder.actionButton.text = title
        // These two visibilities are always opposite, so exactly one of the bar and the button
        // shows.
        holder.actionButtonProgressBar.visibility = if(loading) View.VISIBLE else View.GONE
        holder.actionButton.visibility = if(loading) View.GONE else View.VISIBLE
        holder.actionButton.setOnClickListener { clickListener() }
    }

    override fun unbind(holder: ActionButtonHolder) {
        super.unbind(holder)
        holder.actionButton.setOnClickListener(null)
    }
}
