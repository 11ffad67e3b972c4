/*
 * Epoxy model that shows already-parsed Markdown in the holder's text view. On bind it can also
 * apply gravity and a click handler, and on unbind it clears the handler.
 */
package com.lanrevel.auroratools.ui.tshootflow.epoxymodels

import android.text.Spanned

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R

import io.noties.markwon.Markwon

@EpoxyModelClass(layout = R.layout.epoxy_markdown_textview)
abstract class TShootRegisterCheckItemEpoxyHolder : EpoxyModelWithHolder<TShootRegisterCheckItemHolder>() {

    val markwon: Markwon = AuroraToolsApplication.markwonDefault

    @EpoxyAttribute
    lateinit var parsedMarkdown: Spanned

    /**
     * -1 means leave the view's current gravity alone. Any other value is applied as gravity on
     * bind.
     */
    @EpoxyAttribute
    var alignment: Int = -1

    /**
     * Excluded from the model hash, so a new lambda instance alone does not mark the model as
     * changed. It may also be left unset.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: TShootRegisterCheckItemHolder) {

        markwon.setParsedMarkdown(holder.markdownTextView, parsedMarkdown)

        if (alignment != -1) {
            holder.markdownTextView.gravity = alignment
        }

        // The listener is optional. Reading an unset lateinit property would throw, so it is
        // checked before use.
        if (::clickListener.isInitialized) {
            holder.markdownTextView.setOnClickListener { clickListener() }
        }
    }

    override fun unbind(holder: TShootRegisterCheckItemHolder) {
        super.unbind(holder)
        // Clearing the listener stops a recycled view from still calling this model's lambda.
        holder.markdownTextView.setOnClickListener(null)
    }
}
