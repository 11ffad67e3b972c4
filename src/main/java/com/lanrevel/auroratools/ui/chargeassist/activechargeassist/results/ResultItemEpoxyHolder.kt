/*
 * Binds one ChargeAssistStatusModel to a result row: the step name, the EWT temperature, the
 * actual Sc and Sh values, and optional goal ranges. Each goal range has its own layout. Its
 * visibility is worked out again on every bind, so a recycled row never shows a range left over
 * from an earlier status.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.ChargeAssistStatusModel
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView

/**
 * ResultItemEpoxyHolder for displaying ChargeAssistStatusModels
 *
 * Goal ranges are only shown when both their min and max are known.
 */
@EpoxyModelClass(layout = R.layout.model_result_item)
abstract class ResultItemEpoxyHolder :
    EpoxyModelWithHolder<ResultItemEpoxyHolder.ResultItemHolder>() {
    /**
     * Must be set before bind; the EpoxyAttribute exposes it on the model builder, as status(...)
     * in the results fragment uses it.
     */
    @EpoxyAttribute
    lateinit var status: ChargeAssistStatusModel

    override fun bind(holder: ResultItemHolder) {
        holder.title.setText(status.stepName)
        holder.ewtText.setTemperature(status.actualEwtF)
        holder.scActualText.setTemperatureAbs(status.actualSc)
        holder.shActualText.setTemperatureAbs(status.actualSh)

        // Both bounds must be non-null. If only one is known, the whole range is hidden and the
        // min and max views keep whatever text they had before.
        holder.scGoalRangeLayout.visibility =
            if ((status.goalScMin != null && status.goalScMax != null)) {
                holder.scGoalRangeMin.setTemperatureAbs(status.goalScMin)
                holder.scGoalRangeMax.setTemperatureAbs(status.goalScMax)
                View.VISIBLE
            } else {
                View.GONE
            }
        // Same rule for the Sh range, checked on its own, so one range can show while the other is
        // hidden.
        holder.shGoalRangeLayout.visibility =
            if ((status.goalShMin != null && status.goalShMax != null)) {
                holder.shGoalRangeMin.setTemperatureAbs(status.goalShMin)
                holder.shGoalRangeMax.setTemperatureAbs(status.goalShMax)
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Each property is tied by id to a view in model_result_item, the layout named in
     * EpoxyModelClass.
     */
    class ResultItemHolder : KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.acaResultTitle)
        val ewtText by bind<UnitConvertibleTextView>(R.id.acaResultEwt)

        val scActualText by bind<UnitConvertibleTextView>(R.id.acaResultScActual)
        val shActualText by bind<UnitConvertibleTextView>(R.id.acaResultShActual)

        // Corresponding linear layouts
        val scGoalRangeLayout by bind<LinearLayout>(R.id.acaResultScGoalRangeLayout)
        val scGoalRangeMin by bind<UnitConvertibleTextView>(R.id.acaResultScGoalRangeMin)
        val scGoalRangeMax by bind<UnitConvertibleTextView>(R.id.acaResultScGoalRangeMax)

        val shGoalRangeLayout by bind<LinearLayout>(R.id.acaResultShGoalRangeLayout)
        val shGoalRangeMin by bind<UnitConvertibleTextView>(R.id.acaResultShGoalRangeMin)
        val shGoalRangeMax by bind<UnitConvertibleTextView>(R.id.acaResultShGoalRangeMax)
    }
}
