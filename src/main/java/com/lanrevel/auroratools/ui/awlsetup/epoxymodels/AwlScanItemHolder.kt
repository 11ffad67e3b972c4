/*
 * Gives the scan row model typed access to the ConstraintLayout and the two TextViews of
 * rv_item_awl_scan, each delegated to KotlinEpoxyHolder's bind with its view id.
 */
package com.lanrevel.auroratools.ui.awlsetup.epoxymodels

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

class AwlScanItemHolder : KotlinEpoxyHolder() {
    val constraintLayout by bind<ConstraintLayout>(R.id.rvItemAwlScanSsidConstraintLayout)
    val ssidView by bind<TextView>(R.id.rvItemAwlScanSsid)
    val signalLevelView by bind<TextView>(R.id.rvItemAwlScanSignalLevel)
}
