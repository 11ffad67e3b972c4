/*
 * Defines the clock row model and its view holder. GenericDateTimeEpoxyHolder_ subclasses the
 * model, adding a setter for each @EpoxyAttribute field, and bind copies those fields into the
 * holder's views every time the row is bound. unbind removes the button's click listener so a
 * recycled view stops calling this model's function.
 */
package com.lanrevel.auroratools.epoxymodels

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * A device clock: its title, the date and time read from it, and a button to set it.
 */
@EpoxyModelClass(layout = R.layout.rv_item_generic_date_time)
abstract class GenericDateTimeEpoxyHolder : EpoxyModelWithHolder<GenericDateTimeEpoxyHolder.DateTimeHolder>() {

    /**
     * title, displayValue and setClickListener are lateinit, so each must be set before bind reads
     * it or Kotlin throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var displayValue: String

    @EpoxyAttribute
    var loading: Boolean = false

    @EpoxyAttribute
    lateinit var setClickListener: () -> Unit

    override fun bind(holder: DateTimeHolder) {
        holder.titleView.text = title
        // GONE, unlike INVISIBLE, gives up the space, so the progress bar and the value swap
        // places in the layout.
        holder.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        holder.valueView.visibility = if (loading) View.GONE else View.VISIBLE
        holder.valueView.text = displayValue
        holder.setButton.isEnabled = !loading
        // The wrapper looks up setClickListener each time the button is clicked, so it calls
        // whatever function the model holds at that moment.
        holder.setButton.setOnClickListener { setClickListener() }
    }

    override fun unbind(holder: DateTimeHolder) {
        super.unbind(holder)
        // Runs after super.unbind so the view holds no reference to this model once it is
        // recycled.
        holder.setButton.setOnClickListener(null)
    }

    class DateTimeHolder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(R.id.rvItemGenericDateTimeTitle)
        val valueView by bind<TextView>(R.id.rvItemGenericDateTimeValue)
        val progressBar by bind<ProgressBar>(R.id.rvItemGenericDateTimeProgressBar)
        val setButton by bind<Button>(R.id.rvItemGenericDateTimeSetButton)
    }
}
