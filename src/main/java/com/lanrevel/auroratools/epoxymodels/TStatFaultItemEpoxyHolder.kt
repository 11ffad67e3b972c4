/*
 * Shows one TStat fault as its description and date-time strings in TStatFaultHolder's views. Both
 * strings are lateinit, so they must be set on the model before bind runs.
 */
package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_tstat_fault)
abstract class TStatFaultItemEpoxyHolder : EpoxyModelWithHolder<TStatFaultHolder>() {

    @EpoxyAttribute
    lateinit var faultDescription: String

    @EpoxyAttribute
    var faultCode: Int = 0

    @EpoxyAttribute
    lateinit var faultDateTime: String

    override fun bind(holder: TStatFaultHolder) {
        holder.faultDescView.text = faultDescription
        holder.faultDateTime.text = faultDateTime
    }
}
