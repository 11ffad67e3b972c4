/*
 * Epoxy model for an error row: bind copies the message and button label into the nested holder's
 * views and sets the button to call the screen's lambda, and unbind clears that click listener
 * again.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * A row that tells what went wrong, with one button to put it right (its label and action come
 * from the screen).
 */
@EpoxyModelClass(layout = R.layout.rv_item_error_retry)
abstract class GenericErrorRetryEpoxyHolder : EpoxyModelWithHolder<GenericErrorRetryEpoxyHolder.GenericErrorRetryHolder>() {

    @EpoxyAttribute
    lateinit var errorMessage: String
    @EpoxyAttribute
    lateinit var retryButtonText: String
    @EpoxyAttribute
    lateinit var retryButtonListener: () -> Unit

    override fun bind(holder: GenericErrorRetryHolder) {
        holder.errorMessageView.text = errorMessage
        holder.retryButton.text = retryButtonText
        // The click listener calls this model's retryButtonListener, and each bind replaces it
        // with the one from the model being bound.
        holder.retryButton.setOnClickListener { retryButtonListener() }
    }

    override fun unbind(holder: GenericErrorRetryHolder) {
        super.unbind(holder)
        // Clearing the listener stops a recycled row from running the previous model's action
        // before it is bound again.
        holder.retryButton.setOnClickListener(null)
    }

    /**
     * Both ids are looked up in the rv_item_error_retry layout given in the model annotation.
     */
    class GenericErrorRetryHolder : KotlinEpoxyHolder() {
        val errorMessageView by bind<TextView>(R.id.rvItemErrorRetryMessage)
        val retryButton by bind<Button>(R.id.rvItemErrorRetryButton)
    }
}
