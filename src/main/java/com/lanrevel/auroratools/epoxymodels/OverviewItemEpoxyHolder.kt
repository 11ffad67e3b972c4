/*
 * Shows one home-overview entry as a label, a value and an optional switch icon, all read from
 * overviewData on each bind. The holder's views are looked up by id through KotlinEpoxyHolder's
 * bind delegate.
 */
package com.lanrevel.auroratools.epoxymodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.ui.home.overview.HomeOverviewModel
import com.lanrevel.auroratools.uicomponents.DipSwitchView

@EpoxyModelClass(layout = R.layout.rv_item_home_overview)
abstract class OverviewItemEpoxyHolder : EpoxyModelWithHolder<OverviewItemEpoxyHolder.OverviewItemHolder>() {

    @EpoxyAttribute
    lateinit var overviewData: HomeOverviewModel

    override fun bind(holder: OverviewItemHolder) {
        holder.titleView.text = overviewData.paramLabel
        holder.valueView.text = overviewData.paramValue

        updateDipSwitchIcon(holder)
    }

    private fun updateDipSwitchIcon(holder: OverviewItemHolder) {
        // A null paramVal hides the icon. Otherwise the icon shows in that on or off state.
        holder.dipSwitchView.visibility =
            if (overviewData.paramVal != null) View.VISIBLE else View.GONE
        // A missing controlNum shows as an empty switch number.
        holder.dipSwitchView.switchNumber = overviewData.controlNum ?: ""
        // When paramVal is null the icon is hidden, so the false fallback only resets the state
        // left on a reused view.
        holder.dipSwitchView.isOn = overviewData.paramVal ?: false
    }

    class OverviewItemHolder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(R.id.overviewItemTitle)
        val valueView by bind<TextView>(R.id.overviewItemValue)
        val dipSwitchView by bind<DipSwitchView>(R.id.overviewItemDipSwitchView)
    }
}
