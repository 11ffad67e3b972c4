/*
 * Epoxy model for one title and value row in rv_about_unit_item. Epoxy's annotation processor
 * generates a concrete subclass with setters for each EpoxyAttribute. bind copies those values
 * into the TextViews cached by the nested holder.
 */
package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import android.util.TypedValue
import android.widget.TextView

@EpoxyModelClass(layout = R.layout.rv_about_unit_item)
abstract class AboutUnitItemEpoxyHolder : EpoxyModelWithHolder<AboutUnitItemEpoxyHolder.AboutUnitItemHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var value: String

    /**
     * Null leaves both views at whatever size they already have; a value sets both in sp.
     */
    @EpoxyAttribute
    var textSizeSp: Float? = null

    override fun bind(holder: AboutUnitItemHolder) {
        textSizeSp?.let {
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }
        // title and value are lateinit, so bind throws if either was not set on the model.
        holder.titleView.text = title
        holder.valueView.text = value
    }

    class AboutUnitItemHolder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(R.id.aboutUnitItemTitle)
        val valueView by bind<TextView>(R.id.aboutUnitItemValue)
    }
}
