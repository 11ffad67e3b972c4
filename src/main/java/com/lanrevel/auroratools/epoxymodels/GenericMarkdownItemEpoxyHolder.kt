package com.lanrevel.auroratools.epoxymodels

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import io.noties.markwon.Markwon

@EpoxyModelClass(layout = R.layout.rv_item_generic_markdown_item)
abstract class GenericMarkdownItemEpoxyHolder : EpoxyModelWithHolder<GenericMarkdownItemHolder>() {
    val markwon: Markwon = AuroraToolsApplication.markwonDefault

    @EpoxyAttribute
    lateinit var parsedMarkdown: Spanned

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    // -1 keeps the text view's own gravity
    @EpoxyAttribute
    var alignment: Int = -1

    private var savedGravity: Int? = null

    override fun bind(holder: GenericMarkdownItemHolder) {
        // parsedMarkdown is already parsed, so this only applies the spans to the view. Markwon adds
        // a span to the text it is given, so it gets a copy: the model must not change while bound.
        markwon.setParsedMarkdown(holder.markdownTextView, SpannableStringBuilder(parsedMarkdown))
        if (alignment != -1) {
            if (savedGravity == null) {
                savedGravity = holder.markdownTextView.gravity
            }
            holder.markdownTextView.gravity = alignment
        }
        // clickListener is optional here; when it is unset no listener is attached, and unbind has
        // already cleared any earlier one.
        if (this::clickListener.isInitialized) {
            holder.markdownTextView.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

    override fun unbind(holder: GenericMarkdownItemHolder) {
        super.unbind(holder)
        holder.markdownTextView.setOnClickListener(null)
        savedGravity?.let { holder.markdownTextView.gravity = it }
        savedGravity = null
    }
}
