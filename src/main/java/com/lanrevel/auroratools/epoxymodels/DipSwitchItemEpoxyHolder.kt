/*
 * Epoxy model for one DIP switch row, built from rv_item_dip_switch. It shows a switch graphic
 * with its number and on state, a title and a value text. While loading, a progress bar replaces
 * the value text.
 */
package com.lanrevel.auroratools.epoxymodels

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.uicomponents.DipSwitchView

@EpoxyModelClass(layout = R.layout.rv_item_dip_switch)
abstract class DipSwitchItemEpoxyHolder :
    EpoxyModelWithHolder<DipSwitchItemEpoxyHolder.DipSwitchItemHolder>() {

    @EpoxyAttribute
    lateinit var displayValue: String

    @EpoxyAttribute
    lateinit var switchTitle: String

    @EpoxyAttribute
    lateinit var switchNumberStr: String

    @EpoxyAttribute
    var switchIsOn: Boolean = false

    /**
     * True hides the value text (GONE) and shows the progress bar; false does the reverse, so
     * exactly one of the two is visible.
     */
    @EpoxyAttribute
    var loading: Boolean = false

    /**
     * Visibility is set on every bind because recycled holders keep the state of their previous
     * row; all three lateinit strings must be set before this runs.
     */
    override fun bind(holder: DipSwitchItemHolder) {
        holder.dipSwitchValueView.visibility = if (!loading) View.VISIBLE else View.GONE
        holder.progressBar.visibility = if (!loading) View.GONE else View.VISIBLE

        holder.dipSwitchValueView.text = displayValue
        holder.titleView.text = switchTitle
        // The number and on state are passed to DipSwitchView, which draws the switch from them.
        holder.dipSwitchView.apply {
            switchNumber = switchNumberStr
            isOn = switchIsOn
        }
    }

    class DipSwitchItemHolder : KotlinEpoxyHolder() {
        val dipSwitchView by bind<DipSwitchView>(R.id.rvItemDipSwitchView)
        val titleView by bind<TextView>(R.id.rvItemDipSwitchTitle)
        val dipSwitchValueView by bind<TextView>(R.id.rvItemDipSwitchValue)
        val progressBar by bind<ProgressBar>(R.id.rvItemDipSwitchProgressBar)
    }

}
