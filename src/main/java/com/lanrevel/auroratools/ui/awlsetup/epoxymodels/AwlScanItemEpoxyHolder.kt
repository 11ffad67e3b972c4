/*
 * Shows one row of the scan list. Epoxy inflates rv_item_awl_scan, and bind copies the SSID and
 * signal text into AwlScanItemHolder's views and sends row taps to itemClickListener.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_awl_scan)
abstract class AwlScanItemEpoxyHolder : EpoxyModelWithHolder<AwlScanItemHolder>() {

    /**
     * These attributes are lateinit, so each one must be set before bind runs; otherwise reading
     * it throws.
     */
    @EpoxyAttribute lateinit var ssid: String
    @EpoxyAttribute lateinit var signalLevel: String
    @EpoxyAttribute var checked: Boolean = false
    @EpoxyAttribute lateinit var itemClickListener: () -> Unit

    override fun bind(holder: AwlScanItemHolder) {
        holder.ssidView.text = ssid
        holder.signalLevelView.text = signalLevel
        holder.constraintLayout.setOnClickListener {
            itemClickListener()
        }
    }

    override fun unbind(holder: AwlScanItemHolder) {
        super.unbind(holder)
        // Drops the tap listener so a recycled row cannot call the lambda of the model it showed
        // before.
        holder.constraintLayout.setOnClickListener(null)
    }
}
