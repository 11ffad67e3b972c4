/*
 * Holds the views of one rv_item_wifi_scan row for WifiScanItemEpoxyHolder: the clickable
 * ConstraintLayout and four TextViews, each delegated to KotlinEpoxyHolder's bind with its layout
 * id.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class WifiScanItemHolder : KotlinEpoxyHolder() {
    val constraintLayout by bind<ConstraintLayout>(R.id.rvItemWifiScanSsidConstraintLayout)
    val ssidView by bind<TextView>(R.id.rvItemWifiScanSsid)
    val signalLevelView by bind<TextView>(R.id.rvItemWifiScanSignalLevel)
    val securityTypeView by bind<TextView>(R.id.rvItemWifiScanSecurityType)
    val channelView by bind<TextView>(R.id.rvItemWifiScanChannel)
}
