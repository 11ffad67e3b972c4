/*
 * Shows live water-side and air-side readings, each beside a within-limits label, and offers
 * shortcuts into related tables and troubleshooting help. After the view exists, onViewCreated
 * wires everything up: the view model's waterAndAirData observer, the screen-disabled overlay, the
 * loop type spinner, the capture button, the video link and the row taps. The view model holds two
 * pieces of shared state: the loop type's gpmPerTon, set by the spinner and sent along when a
 * delta row opens the op params table, and the dataUpdatesEnabled flag, toggled by the capture
 * button. When the overlay succeeds, it passes the unit's Abc so the run note and the spinner's
 * visibility match the unit series.
 */
package com.lanrevel.auroratools.ui.waterandairreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableRow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.data.PossibleValues
import com.lanrevel.auroratools.data.RangeEvaluation
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.lanrevel.auroratools.ui.opparamstable.OpParamColumn
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView
import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener
import splitties.init.appCtx

class WaterAndAirReviewFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes, and with it the selected gpmPerTon and the capture state.
     */
    val viewModel: WaterAndAirReviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag the fragment is never asked to build its menu, and the wet bulb info
        // item never appears.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_water_and_air_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every setup step below calls requireView(), and the observer uses viewLifecycleOwner, so
        // they must run here rather than in onCreateView, which has not yet returned the view.
        super.onViewCreated(view, savedInstanceState)

        setupRegisterDataListeners()
        setupScreenDisabledOverlay()
        setupLoopTypeSpinner()
        setupCaptureDataButton()
        addVideoLinks()
        setupRowClickListeners()
    }

    private fun setupRowClickListeners() {
        // The two delta rows open the op params table on the matching column, while the HE/HR row
        // goes straight to its own destination.
        requireView().findViewById<TableRow>(R.id.waterAirReviewTableRowDt1).setOnClickListener {
            openOpParamsTable(OpParamColumn.WATER_TEMP_DELTA)
        }

        requireView().findViewById<TableRow>(R.id.waterAirReviewTableRowDt2).setOnClickListener {
            openOpParamsTable(OpParamColumn.AIR_TEMP_DELTA)
        }

        requireView().findViewById<TableRow>(R.id.waterAirReviewTableRowHeHr).setOnClickListener {
            findNavController().navigate(R.id.he_hr_table_dest)
        }
    }

    private fun addVideoLinks() {
        // The video comes from a lookup by a fixed id, and the view receives whatever that lookup
        // returns.
        requireView().findViewById<WfiVideoLinkView>(R.id.waterAirReviewVideoLink).setVideo(TechTipVideosData.getVideoByWfiId("0303"))
    }

    private fun setupRegisterDataListeners() {
        // Each emission rewrites every value and every limits label, so the screen always shows
        // the latest snapshot as a whole and never a mix of two.
        viewModel.waterAndAirData.observe(viewLifecycleOwner) { waterAndAirData ->
            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewEwt).setTemperature(waterAndAirData.ewt.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsEwt).text = waterAndAirData.ewt.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewLwt).setTemperature(waterAndAirData.lwt.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsLwt).text = waterAndAirData.lwt.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewDtWater).setTemperatureAbs(waterAndAirData.dtWater.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsDtWater).text = waterAndAirData.dtWater.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewFlowRate).setFlowRate(waterAndAirData.waterFlowRate.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsFlowRate).text = waterAndAirData.waterFlowRate.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewHeHr).setHeHr(waterAndAirData.heHr.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsHeHr).text = waterAndAirData.heHr.withinLimitsText
            // The HE/HR row also drives the troubleshooting card, which needs both the range
            // evaluation and the current mode.
            updateHeHrTroubleshootingCardView(waterAndAirData.heHr, waterAndAirData.isCoolingMode)

            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewTStatEat).setTemperature(waterAndAirData.tStatEat.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsTStatEat).text = waterAndAirData.tStatEat.withinLimitsText

            // Humidity goes into a plain TextView, not a unit-convertible view, with a percent
            // sign added: 45 shows as "45%", and a null value clears the text.
            requireView().findViewById<TextView>(R.id.waterAirReviewTStatRelHumid).text = waterAndAirData.tStatRelHumid.value?.let { "$it%" } ?: ""
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsTStatRelHumid).text = waterAndAirData.tStatRelHumid.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewLat).setTemperature(waterAndAirData.lat.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsLat).text = waterAndAirData.lat.withinLimitsText

            requireView().findViewById<UnitConvertibleTextView>(R.id.waterAirReviewDtAir).setTemperatureAbs(waterAndAirData.dtAir.value)
            requireView().findViewById<TextView>(R.id.waterAirReviewWithinLimitsDtAir).text = waterAndAirData.dtAir.withinLimitsText
        }
    }

    private fun updateHeHrTroubleshootingCardView(
        waterAirReviewItem: WaterAirReviewItem,
        coolingMode: Boolean
    ) {
        val troubleshootCardView = requireView().findViewById<View>(R.id.waterAirReviewHeHrTroubleshootCardView)
        // Only OUT_OF_RANGE_LOW shows the card; every other evaluation, including out of range
        // high, hides it.
        troubleshootCardView.visibility = if (waterAirReviewItem.rangeEval == RangeEvaluation.OUT_OF_RANGE_LOW) View.VISIBLE else View.GONE
        // The same cooling flag picks both the title and the steps, so the two always belong to
        // the same mode: HR text when cooling, HE text otherwise.
        requireView().findViewById<TextView>(R.id.heHrTroubleshootCardTitle).text = if (coolingMode) appCtx.resources.getString(R.string.hr_troubleshooting_title) else appCtx.resources.getString(R.string.he_troubleshooting_title)
        requireView().findViewById<TextView>(R.id.heHrTroubleshootCardSteps).text = if (coolingMode) appCtx.resources.getString(R.string.hr_troubleshooting_steps) else appCtx.resources.getString(R.string.he_troubleshooting_steps)
    }

    private fun setupLoopTypeSpinner() {
        // The cast in the listener relies on every item in this data source being a
        // WaterFlowGpmPerTonLoopType.
        requireView().findViewById<NiceSpinner>(R.id.waterAirReviewLoopTypeSpinner).attachDataSource(PossibleValues.waterFlowLoopType)
        requireView().findViewById<NiceSpinner>(R.id.waterAirReviewLoopTypeSpinner).setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(
                parent: NiceSpinner?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val waterFlowGpmPerTonLoopType =
                    parent?.getItemAtPosition(position) as PossibleValues.WaterFlowGpmPerTonLoopType
                // Only the view model is updated here; nothing on screen changes until a delta row
                // is tapped and openOpParamsTable reads this value.
                viewModel.waterFlowGpmPerTon = waterFlowGpmPerTonLoopType.gpmPerTon
            }
        })
    }

    private fun setupCaptureDataButton() {
        requireView().findViewById<Button>(R.id.waterAirReviewCaptureDataButton).setOnClickListener {
            // Each tap flips the flag, so taps alternate between freezing the readings and
            // resuming them.
            viewModel.dataUpdatesEnabled = !viewModel.dataUpdatesEnabled
            // The label names the action the next tap will take: while updates run it says
            // "Capture Data", and after capturing it says "Resume Data Updates".
            requireView().findViewById<Button>(R.id.waterAirReviewCaptureDataButton).text = if (viewModel.dataUpdatesEnabled) "Capture Data" else "Resume Data Updates"
        }
    }

    private fun openOpParamsTable(opParamColumn: OpParamColumn) {
        // The stored gpmPerTon is converted with toFloat to fit the navigation argument, alongside
        // the column whose row was tapped.
        val action = WaterAndAirReviewFragmentDirections.actionOpenOpParamsTable(opParamColumn, viewModel.waterFlowGpmPerTon.toFloat())
        findNavController().navigate(action)
    }

    private fun setupScreenDisabledOverlay() {
        // The overlay covers the coordinator layout, with both pause auto-refresh and
        // get-data-once turned on.
        setScreenDisabledOverlay(
            ScreenDisabledOverlay(
                parentLayout = requireView().findViewById<CoordinatorLayout>(R.id.waterAndAirReviewCoordinatorLayout),
                pauseAutoRefreshEnabled = true,
                getDataOnceEnabled = true,
                successCallback = { _, _, abc ->
                    updateOperationNote(abc)
                    // Loop type spinner is only shown for 5 series units
                    requireView().findViewById<NiceSpinner>(R.id.waterAirReviewLoopTypeSpinner).visibility = if (abc?.is5SeriesUnit == true) View.VISIBLE else View.GONE
                },
            )
        )
    }

    private fun updateOperationNote(abc: Abc?) {
        // With no abc, the note keeps whatever text it already had.
        if(abc == null) return

        // Only 7 series units get the variable speed note; every other series falls back to the
        // staged note.
        val opParamsOperationNote = if (abc.is7SeriesUnit) {
            appCtx.resources.getString(R.string.op_params_run_unit_note_vs)
        } else {
            appCtx.resources.getString(R.string.op_params_run_unit_note_staged)
        }

        requireView().findViewById<TextView>(R.id.cardviewOpParamsRunUnitNoteText).text = opParamsOperationNote
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds this screen's own items, such as the wet bulb info entry, to the menu built by the
        // superclass.
        inflater.inflate(R.menu.water_and_air_review_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the wet bulb item is handled here; the dialog is shown and control still falls
        // through, so the return value always comes from the superclass.
        if (item.itemId == R.id.opt_water_and_air_review_wet_bulb_info) {
            MaterialDialog(requireContext()).show{
                title(R.string.wet_bulb_footnotes_title)
                message(R.string.wet_bulb_footnotes_text)
                positiveButton(R.string.dismiss)
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
