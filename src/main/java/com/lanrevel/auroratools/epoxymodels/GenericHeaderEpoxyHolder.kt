/*
 * Shows one line of text as a section heading in an Epoxy list: the title stored on the model is
 * copied into the holder's text view each time the row is bound.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * A header row above a group of rows.
 */
@EpoxyModelClass(layout = R.layout.rv_item_generic_header)
abstract class GenericHeaderEpoxyHolder : EpoxyModelWithHolder<GenericHeaderEpoxyHolder.HeaderHolder>() {

    /**
     * Must be set before the row is bound, since reading a lateinit property that was never set
     * throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: HeaderHolder) {
        holder.titleView.text = title
    }

    class HeaderHolder : KotlinEpoxyHolder() {
        /**
         * Looked up inside the row's inflated view by this id.
         */
        val titleView by bind<TextView>(R.id.rvItemGenericHeaderTitle)
    }
}
