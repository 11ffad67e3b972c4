/*
 * Shows one drawable in an Epoxy list row: the resource id stored on the model is passed to the
 * holder's image view each time the row is bound. The value is a plain int field that starts at 0,
 * so unlike a lateinit property it never throws when read before being set.
 */
package com.lanrevel.auroratools.epoxymodels

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * A row showing one drawable.
 */
@EpoxyModelClass(layout = R.layout.rv_item_generic_image)
abstract class GenericImageItemEpoxyHolder : EpoxyModelWithHolder<GenericImageItemEpoxyHolder.ImageHolder>() {

    /**
     * JvmField makes this a plain public field, so the setter can assign it directly; 0 is both
     * the starting value and the value reset restores.
     */
    @EpoxyAttribute
    @JvmField
    var imageResId: Int = 0

    override fun bind(holder: ImageHolder) {
        // Loads the drawable on every bind, so a recycled view always shows this model's image.
        holder.imageView.setImageResource(imageResId)
    }

    class ImageHolder : KotlinEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.rvItemGenericImage)
    }
}
