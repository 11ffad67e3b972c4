/*
 * Shows one titled data row in a RecyclerView, with a spinner while the value loads and afterwards
 * the value formatted by its data type. Epoxy's generated subclass carries the attributes, and
 * bind() copies them into the views that DisplayItemHolder looks up by id.
 */
package com.lanrevel.auroratools.ui.aidtool.vsmanualop.epoxymodels

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.configscreens.ConfigDataType
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView

@EpoxyModelClass
abstract class VsManualOpDataDisplayItemEpoxyHolder : EpoxyModelWithHolder<VsManualOpDataDisplayItemEpoxyHolder.DisplayItemHolder>() {

    /**
     * Because these properties are lateinit, dataType, displayValue and title must all be set
     * before bind runs, or reading them throws.
     */
    @EpoxyAttribute
    lateinit var dataType: ConfigDataType

    @EpoxyAttribute
    lateinit var displayValue: String

    @EpoxyAttribute
    var loading: Boolean = false

    @field:EpoxyAttribute
    lateinit var title: String


    override fun bind(holder: DisplayItemHolder) {

        val tvTitle = holder.titleView
        val tvValueCnv = holder.valueViewConvertibleUnit
        val pbLoading = holder.progressBar

        tvTitle.text = title

        // INVISIBLE rather than GONE keeps the hidden view's space, so the row keeps its layout
        // when loading changes.
        if (loading) {
            pbLoading.visibility = View.VISIBLE
            tvValueCnv.visibility = View.INVISIBLE
        } else {
            pbLoading.visibility = View.INVISIBLE
            tvValueCnv.visibility = View.VISIBLE

            // Each unit type uses its own UnitConvertibleTextView setter, while ANY shows the
            // string as is. Other types leave the view's text unchanged.
            when (dataType) {
                ConfigDataType.ANY -> tvValueCnv.text = displayValue
                ConfigDataType.TEMP ->  tvValueCnv.setTemperature(displayValue)
                ConfigDataType.TEMP_ABS -> tvValueCnv.setTemperatureAbs(displayValue)
                ConfigDataType.PRESSURE -> tvValueCnv.setPressure(displayValue)
                ConfigDataType.FLOW_RATE -> tvValueCnv.setFlowRate(displayValue)
                ConfigDataType.HE_HR -> tvValueCnv.setHeHr(displayValue)
                else -> { }
            }
        }
    }

    /**
     * Gives the title, value and progress views by their ids in the row layout.
     */
    class DisplayItemHolder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(R.id.rvItemGenericDataDisplayTitle)
        val valueViewConvertibleUnit by bind<UnitConvertibleTextView>(R.id.rvItemGenericDataDisplayUnitConvertible)
        val progressBar by bind<ProgressBar>(R.id.rvItemGenericDataDisplayProgressBar)
    }
}
