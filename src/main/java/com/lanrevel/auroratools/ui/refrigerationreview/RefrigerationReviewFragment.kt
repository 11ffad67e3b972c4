/*
 * Shows live refrigeration readings from the view model, each beside a within-limits text, and
 * lets the user freeze or resume those updates, choose a water-flow loop type, and tap a row to
 * open the operating-parameters table for that column. onViewCreated wires every part once the
 * layout exists, and the observer rewrites all readings and both mode-dependent labels on each
 * emission of refrigerationData. The spinner stores the chosen loop type's gpmPerTon in the view
 * model, and a row tap later reads that value and passes it as a navigation argument. An overlay
 * callback refreshes the run-unit note and shows the loop type spinner only when the current unit
 * reports is5SeriesUnit.
 */
package com.lanrevel.auroratools.ui.refrigerationreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableRow
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.lanrevel.auroratools.ui.opparamstable.OpParamColumn
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView

import org.angmarch.views.NiceSpinner

import splitties.init.appCtx

class RefrigerationReviewFragment : BaseFragment() {
    /**
     * Scoped to this fragment through viewModels(), so waterFlowGpmPerTon and dataUpdatesEnabled
     * keep their values across view recreation, such as a rotation, while this fragment stays
     * alive.
     */
    private val viewModel: RefrigerationReviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_refrigeration_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setup step below calls requireView(), so these calls must stay here, after
        // onCreateView has returned the inflated layout, and not move earlier in the lifecycle.
        setupDataListener()
        setupLoopTypeSpinner()
        setupCaptureDataButton()
        addVideoLinks()
        setupRowTapListeners()
        setupScreenDisabledOverlay()
    }

    /**
     * Only these four rows open the table; the temperature rows have no click listener.
     */
    private fun setupRowTapListeners() {
        requireView().findViewById<TableRow>(R.id.refrigReviewTableRowSuctPress).setOnClickListener {
            openOpParamsTable(OpParamColumn.SUCTION_PRESSURE)
        }
        requireView().findViewById<TableRow>(R.id.refrigReviewTableRowDischargePressure).setOnClickListener {
            openOpParamsTable(OpParamColumn.DISCHARGE_PRESSURE)
        }
        requireView().findViewById<TableRow>(R.id.refrigReviewTableRowSuperheat).setOnClickListener {
            openOpParamsTable(OpParamColumn.SUPERHEAT)
        }
        requireView().findViewById<TableRow>(R.id.refrigReviewTableRowSubcooling).setOnClickListener {
            openOpParamsTable(OpParamColumn.SUBCOOLING)
        }
    }

    private fun openOpParamsTable(opParamColumn: OpParamColumn) {
        // waterFlowGpmPerTon is read at tap time, so the argument carries the last spinner choice,
        // or the view model's starting value if no item has been selected yet, narrowed to Float
        // for the navigation argument.
        val action = RefrigerationReviewFragmentDirections.actionOpenOpParamsTable(opParamColumn, viewModel.waterFlowGpmPerTon.toFloat())
        findNavController().navigate(action)
    }

    private fun addVideoLinks() {
        val refrigReviewVideoLink =
            requireView().findViewById<WfiVideoLinkView>(R.id.refrigReviewVideoLink)
        // The video is looked up by a fixed id each time the view is created.
        refrigReviewVideoLink.setVideo(TechTipVideosData.getVideoByWfiId("0306"))
    }

    private fun setupDataListener() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the requireView() calls inside run only while a view exists.
        viewModel.refrigerationData.observe(getViewLifecycleOwner()) { refrigData ->
            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewSuctTemp)
                .setTemperature(refrigData.suctionTemp.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsSuctTemp).text = refrigData.suctionTemp.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewSuctPress)
                .setPressure(refrigData.suctionPressure.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsSuctPress).text = refrigData.suctionPressure.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewSaturatedEvaporator)
                .setTemperature(refrigData.saturatedEvaporator.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsSaturatedEvaporator).text = refrigData.saturatedEvaporator.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewSuperheat)
                .setTemperatureAbs(refrigData.superheat.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsSuperheat).text = refrigData.superheat.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewDischargePressure)
                .setPressure(refrigData.dischargePressure.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsDischargePressure).text = refrigData.dischargePressure.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewSaturatedCondenser)
                .setTemperature(refrigData.saturatedCondenser.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsSaturatedCondenser).text = refrigData.saturatedCondenser.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewLiquidLineTemp)
                .setTemperature(refrigData.liquidLineTemp.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsLiquidLineTemp).text = refrigData.liquidLineTemp.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.refrigReviewSubcooling)
                .setTemperatureAbs(refrigData.subcooling.value)
            requireView().findViewById<TextView>(R.id.refrigReviewWithinLimitsSubcooling).text =
                refrigData.subcooling.withinLimitsText

            // Adjust label TextViews based on mode
            requireView().findViewById<TextView>(R.id.refrigReviewLabelLiquidLineTemp).text =
                appCtx.resources.getString(R.string.liquid_line_label_sub, refrigData.mode.value ?: "")
                    .trim()
            // As with the liquid line label above, a null mode becomes an empty string, and trim()
            // strips any whitespace the format string leaves at either end.
            requireView().findViewById<TextView>(R.id.refrigReviewLabelSubcooling).text =
                appCtx.resources.getString(R.string.subcooling_label_sub, refrigData.mode.value ?: "")
                    .trim()
        }
    }

    private fun setupLoopTypeSpinner() {
        requireView().findViewById<NiceSpinner>(R.id.refrigReviewLoopTypeSpinner)
            .attachDataSource(PossibleValues.waterFlowLoopType)
        requireView().findViewById<NiceSpinner>(R.id.refrigReviewLoopTypeSpinner)
            .setOnSpinnerItemSelectedListener { parent, view, position, id ->
                val type = parent.getItemAtPosition(position) as PossibleValues.WaterFlowGpmPerTonLoopType
                // Picking an item only stores the rate; nothing on screen changes until a row is
                // tapped and the value is passed on to the table.
                viewModel.waterFlowGpmPerTon = type.gpmPerTon
            }
    }

    private fun setupCaptureDataButton() {
        with(requireView().findViewById<Button>(R.id.refrigReviewCaptureDataButton)) {
            setOnClickListener {
                // The button text names what the next tap will do: while updates are enabled it
                // reads "Capture Data", and after a tap freezes the readings it reads "Resume Data
                // Updates".
                viewModel.dataUpdatesEnabled = !viewModel.dataUpdatesEnabled
                requireView().findViewById<Button>(R.id.refrigReviewCaptureDataButton).text =
                    if (viewModel.dataUpdatesEnabled) "Capture Data" else "Resume Data Updates"
            }
        }
    }

    private fun setupScreenDisabledOverlay() {
        // The callback receives a nullable Abc; a null unit makes the is5SeriesUnit test false,
        // hiding the loop type spinner, and leaves the run-unit note unchanged.
        setScreenDisabledOverlay(
            ScreenDisabledOverlay(
                requireView().findViewById<CoordinatorLayout>(R.id.refrigReviewCoordinatorLayout),
                true,
                false,
                false,
                false,
                true,
                updateCallback = { enable, _, abc ->
                    updateOperationNote(abc)
                    val visibility = when (abc?.is5SeriesUnit == true) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                    requireView().findViewById<NiceSpinner>(R.id.refrigReviewLoopTypeSpinner).visibility = visibility
                }
            )
        )
    }

    private fun updateOperationNote(abc: Abc?) {
        // Without a unit there is nothing to choose from, so the note keeps whatever text it last
        // had.
        if (abc == null) return
        // A unit reporting is7SeriesUnit gets the note from op_params_run_unit_note_vs, and any
        // other unit gets the one from op_params_run_unit_note_staged.
        val text = when (abc.is7SeriesUnit) {
            true -> appCtx.resources.getString(R.string.op_params_run_unit_note_vs)
            false -> appCtx.resources.getString(R.string.op_params_run_unit_note_staged)
        }
        requireView().findViewById<TextView>(R.id.cardviewOpParamsRunUnitNoteText).text = text
    }
}
