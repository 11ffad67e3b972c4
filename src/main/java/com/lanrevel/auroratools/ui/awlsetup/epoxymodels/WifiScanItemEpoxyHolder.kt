/*
 * Shows one Wi-Fi scan row from rv_item_wifi_scan. bind writes the SSID, signal level, security
 * type and channel strings into WifiScanItemHolder's views and routes taps on the row layout to
 * itemClickListener, and unbind clears that listener.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R

@EpoxyModelClass(layout = R.layout.rv_item_wifi_scan)
abstract class WifiScanItemEpoxyHolder : EpoxyModelWithHolder<WifiScanItemHolder>() {

    @EpoxyAttribute lateinit var ssid: String
    @EpoxyAttribute lateinit var signalLevel: String
    @EpoxyAttribute lateinit var securityType: String
    @EpoxyAttribute lateinit var channel: String
    /**
     * Like the strings above it, this is lateinit, so a model added without it throws when bind
     * reads it.
     */
    @EpoxyAttribute lateinit var itemClickListener: () -> Unit


    override fun bind(holder: WifiScanItemHolder) {
        holder.ssidView.text = ssid
        holder.signalLevelView.text = signalLevel
        holder.securityTypeView.text = securityType
        holder.channelView.text = channel
        holder.constraintLayout.setOnClickListener {
            itemClickListener()
        }
    }

    override fun unbind(holder: WifiScanItemHolder) {
        super.unbind(holder)
        holder.constraintLayout.setOnClickListener(null)
    }
}
