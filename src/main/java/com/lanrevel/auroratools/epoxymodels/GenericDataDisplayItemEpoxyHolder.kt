package com.lanrevel.auroratools.epoxymodels

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.configscreens.ConfigDataType

/**
 * A row with a title and a value, the value shown in the user's units for its data type, with
 * optional text right before and after it; while loading, a progress bar takes the value's place.
 */
@EpoxyModelClass(layout = R.layout.rv_item_generic_data_display)
abstract class GenericDataDisplayItemEpoxyHolder : EpoxyModelWithHolder<DataDisplayHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var displayValue: String

    @EpoxyAttribute
    var textBefore: String? = null

    @EpoxyAttribute
    var textAfter: String? = null

    @EpoxyAttribute
    lateinit var dataType: ConfigDataType

    @EpoxyAttribute
    var loading: Boolean = false

    override fun bind(holder: DataDisplayHolder) {
        holder.titleView.text = title
        holder.progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        holder.valueViewConvertibleUnit.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        if (loading) return

        val valueView = holder.valueViewConvertibleUnit
        when (dataType) {
            ConfigDataType.TEMP -> valueView.setTemperature(displayValue)
            ConfigDataType.TEMP_ABS -> valueView.setTemperatureAbs(displayValue)
            ConfigDataType.PRESSURE -> valueView.setPressure(displayValue)
            ConfigDataType.FLOW_RATE -> valueView.setFlowRate(displayValue)
            ConfigDataType.HE_HR -> valueView.setHeHr(displayValue)
            ConfigDataType.ANY -> valueView.text = displayValue
        }
        if (textBefore != null || textAfter != null) {
            valueView.text = "${textBefore.orEmpty()}${valueView.text}${textAfter.orEmpty()}"
        }
    }
}
