/*
 * Epoxy model for a loading row. It shows title, or the app's loading string when title is empty
 * or only whitespace.
 */
package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import splitties.init.appCtx

@EpoxyModelClass(layout = R.layout.rv_item_loading)
abstract class GenericLoadingEpoxyHolder : EpoxyModelWithHolder<GenericLoadingHolder>() {

    @EpoxyAttribute
    lateinit var title : String

    override fun bind(holder: GenericLoadingHolder) {
        holder.titleView.text = if (title.isNotBlank()) title else appCtx.resources.getString(R.string.loading)
    }
}
