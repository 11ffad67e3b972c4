/*
 * Reads a loop temperature and one reading, checks that both parse as numbers, and hands them to
 * the view model as one parameter object, together with the chosen calculation type and antifreeze
 * type. The view model answers through afLevelScreenData, and showResults writes its latest value
 * into the result fields and the series list. The radio group only changes the hint on the reading
 * field. The calculation type is read again each time Calculate is tapped, so switching it after a
 * calculation changes nothing until the next tap.
 */
package com.lanrevel.auroratools.ui.antifreezelevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.hideKeyboard
import com.lanrevel.auroratools.fragments.BaseFragment
import org.angmarch.views.NiceSpinner

/**
 * Antifreeze level of a loop from a hydrometer reading (specific gravity) or a measured freeze
 * point, at the loop temperature: the matching row of the antifreeze table gives the freeze point
 * and the concentration, and the table's series at that loop temperature is listed below.
 */
class AntifreezeLevelFragment : BaseFragment() {
    /**
     * Set in onViewCreated before any listener or observer can use it; scoped to this fragment, so
     * it and its last results outlive a rotation.
     */
    private lateinit var viewModel: AntifreezeLevelViewModel

    /**
     * The antifreeze types of the antifreeze_calc table, as stored in its antifreeze_type column.
     */
    private val antifreezeTypes = listOf("Methanol", "Propylene Glycol", "Ethanol")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_antifreeze_level, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the observer at the end of this method and before Calculate can be
        // tapped, since both read viewModel.
        viewModel = ViewModelProvider(this).get(AntifreezeLevelViewModel::class.java)

        // The entries are the three strings above, so calculate can cast the selected item back to
        // String.
        view.findViewById<NiceSpinner>(R.id.antifreezeLevelTypeSpinner).attachDataSource(antifreezeTypes)

        // The reading's label follows the chosen calculation type.
        view.findViewById<RadioGroup>(R.id.antifreezeLevelCalcTypeGroup).setOnCheckedChangeListener { _, _ ->
            view.findViewById<TextInputLayout>(R.id.antifreezeLevelReadingInputLayout).hint = getString(
                if (selectedCalcType() == AntifreezeLevelCalcType.HYDROMETER) R.string.antifreeze_level_hydrometer_hint
                else R.string.antifreeze_level_freeze_point_hint
            )
        }

        view.findViewById<Button>(R.id.antifreezeLevelCalcButton).setOnClickListener {
            it.hideKeyboard()
            calculate()
        }

        // Observed with the view's lifecycle: a recreated view receives the last value again, so
        // results reappear after a rotation without recalculating.
        viewModel.afLevelScreenData.observe(viewLifecycleOwner) { showResults(it) }
    }

    /**
     * Any id but the freeze-point radio counts as HYDROMETER, including -1 when nothing is
     * checked.
     */
    private fun selectedCalcType(): AntifreezeLevelCalcType =
        when (requireView().findViewById<RadioGroup>(R.id.antifreezeLevelCalcTypeGroup).checkedRadioButtonId) {
            R.id.antifreezeLevelFreezePointRadio -> AntifreezeLevelCalcType.FREEZE_POINT
            else -> AntifreezeLevelCalcType.HYDROMETER
        }

    /**
     * Both fields must hold a number; an empty one is marked and nothing is looked up.
     */
    private fun calculate() {
        val loopTempLayout = requireView().findViewById<TextInputLayout>(R.id.antifreezeLevelLoopTempInputLayout)
        val readingLayout = requireView().findViewById<TextInputLayout>(R.id.antifreezeLevelReadingInputLayout)
        val loopTempF = requireView().findViewById<TextInputEditText>(R.id.antifreezeLevelLoopTempInput).text.toString().toDoubleOrNull()
        val reading = requireView().findViewById<TextInputEditText>(R.id.antifreezeLevelReadingInput).text.toString().toDoubleOrNull()

        // Both errors are set before the early return, so every empty field is marked at once and
        // a field that now parses has its old error cleared.
        loopTempLayout.error = if (loopTempF == null) getString(R.string.antifreeze_level_value_required) else null
        readingLayout.error = if (reading == null) getString(R.string.antifreeze_level_value_required) else null
        if (loopTempF == null || reading == null) return

        val calcType = selectedCalcType()
        // Only the field for the chosen type carries the reading: with FREEZE_POINT and a reading
        // of 15, freezePoint is 15.0 and hydrometerReading is null.
        viewModel.updateAfLevelParams(
            AntifreezeLevelInputParamsModel(
                calcType = calcType,
                antifreezeType = requireView().findViewById<NiceSpinner>(R.id.antifreezeLevelTypeSpinner).selectedItem as String,
                loopTempF = loopTempF,
                hydrometerReading = if (calcType == AntifreezeLevelCalcType.HYDROMETER) reading else null,
                freezePoint = if (calcType == AntifreezeLevelCalcType.FREEZE_POINT) reading else null
            )
        )
    }

    private fun showResults(data: AntifreezeLevelDataModel) {
        // With no results yet, the earlier texts stay as they are.
        val result = data.results ?: return
        requireView().findViewById<TextView>(R.id.antifreezeLevelFreezePointResult).text =
            getString(R.string.antifreeze_level_freeze_point_result, result.freezePointTempF)
        requireView().findViewById<TextView>(R.id.antifreezeLevelVolPercentResult).text =
            getString(R.string.antifreeze_level_vol_percent_result, result.solutionByVolPercent)
        requireView().findViewById<TextView>(R.id.antifreezeLevelWeightPercentResult).text =
            getString(R.string.antifreeze_level_weight_percent_result, result.solutionByWeightPercent)
        requireView().findViewById<TextView>(R.id.antifreezeLevelSpecificGravityResult).text =
            getString(R.string.antifreeze_level_specific_gravity_result, result.specificDensity)

        // The table's series at the matched loop temperature: specific gravity and freeze point by
        // concentration.
        val loopTemp = result.loopTempF.toInt()
        // loopTemp truncates toward zero, so 32.9 becomes 32 and -3.7 becomes -3; that same whole
        // number titles the list and is passed to getChartSeriesData.
        requireView().findViewById<TextView>(R.id.antifreezeLevelSeriesTitle).text =
            getString(R.string.antifreeze_level_series_title, result.antifreezeType, loopTemp)
        // A null series leaves the list empty; otherwise each row becomes one formatted line.
        requireView().findViewById<TextView>(R.id.antifreezeLevelSeriesTable).text =
            data.getChartSeriesData(loopTemp).orEmpty().joinToString("\n") {
                getString(R.string.antifreeze_level_series_row, it.solutionByVolPercent, it.specificDensity, it.freezePointTempF)
            }
    }
}
