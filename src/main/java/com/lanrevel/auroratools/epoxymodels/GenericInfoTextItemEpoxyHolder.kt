package com.lanrevel.auroratools.epoxymodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * A row of plain text, e.g. a note under a group of settings. A blank text makes an empty spacer
 * row.
 */
@EpoxyModelClass(layout = R.layout.rv_item_generic_info_text)
abstract class GenericInfoTextItemEpoxyHolder : EpoxyModelWithHolder<GenericInfoTextItemEpoxyHolder.InfoTextHolder>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: InfoTextHolder) {
        holder.textView.text = text
        holder.textView.visibility = if (text.isBlank()) View.INVISIBLE else View.VISIBLE
    }

    class InfoTextHolder : KotlinEpoxyHolder() {
        val textView by bind<TextView>(R.id.rvItemGenericInfoText)
    }
}
