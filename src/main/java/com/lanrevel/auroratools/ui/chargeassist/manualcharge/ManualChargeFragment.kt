/*
 * Displays manual charge results by combining two view models: refrigerant charge figures come
 * from the activity-scoped ChargeAssistViewModel, and actual and target superheat and subcooling
 * values come from a fragment-scoped ManualChargeViewModel. onCreateView inflates the layout, and
 * onViewCreated then wires the unit chips and attaches two observers tied to the view lifecycle.
 * The selected unit chip is pushed into the shared view model as a pounds flag, which each
 * chargeData emission reads when formatting the five charge outputs.
 */
package com.lanrevel.auroratools.ui.chargeassist.manualcharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.chip.ChipGroup
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.chargeassist.ChargeAssistViewModel
import com.lanrevel.auroratools.ui.chargeassist.setChargeData
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView

class ManualChargeFragment : Fragment() {

    private val viewModel: ManualChargeViewModel by viewModels()
    /**
     * Shared with any other fragment of the same activity that also uses activityViewModels,
     * unlike the fragment-scoped model above.
     */
    private val chargeAssistViewModel: ChargeAssistViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_manual_charge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup unit controls
        setupUnitsChips()

        // Setup data outputs
        chargeAssistViewModel.chargeData.observe(viewLifecycleOwner, Observer { data ->
            val useLbs = chargeAssistViewModel.showUnitsLbs.value == true
            // A null chargeData, or a null field in it, reaches setChargeData as null. useLbs is
            // read from showUnitsLbs at each emission, and a null flag counts as false.
            setChargeData(requireView().findViewById(R.id.manualChargeSplitShipChargeOutput), data?.outputSplitShipCharge, useLbs)
            setChargeData(requireView().findViewById(R.id.manualChargeLinesetChargeOutput), data?.outputLineSetCharge, useLbs)
            setChargeData(requireView().findViewById(R.id.manualChargeAhChargeOutput), data?.outputAhCharge, useLbs)
            setChargeData(requireView().findViewById(R.id.manualChargeTotalChargeOutput), data?.outputTotalCharge, useLbs)
            setChargeData(requireView().findViewById(R.id.manualChargeAdditionalChargeOutput), data?.outputAdditionalCharge, useLbs)
        })

        // Setup charge feedback area
        viewModel.assistData.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                // A null assist emission is skipped by the let, so every field keeps its previous
                // value.
                requireView().findViewById<UnitConvertibleTextView>(R.id.chargeCalcSubcoolingActual).setTemperatureAbs(it.actualSubcooling)
                requireView().findViewById<UnitConvertibleTextView>(R.id.chargeCalcSuperheatActual).setTemperatureAbs(it.actualSuperheat)
                requireView().findViewById<UnitConvertibleTextView>(R.id.chargeCalcSuperheatTargetMin).setTemperatureAbs(it.goalSuperheatMin)
                requireView().findViewById<UnitConvertibleTextView>(R.id.chargeCalcSuperheatTargetMax).setTemperatureAbs(it.goalSuperheatMax)
                requireView().findViewById<UnitConvertibleTextView>(R.id.chargeCalcSubcoolingTargetMin).setTemperatureAbs(it.goalSubcoolingMin)
                requireView().findViewById<UnitConvertibleTextView>(R.id.chargeCalcSubcoolingTargetMax).setTemperatureAbs(it.goalSubcoolingMax)

                // Only display the message box if data is present
                val messageRow = requireView().findViewById<TableRow>(R.id.chargeCalcTargetMessageTableRow)
                // A null message sets the row to GONE so it takes no layout space; otherwise the
                // row is shown and its text is set.
                it.message?.let { message ->
                    messageRow.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.chargeCalcTargetMessageText).text = message
                } ?: run {
                    messageRow.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Must run only after the view exists, since requireView throws before then. It first applies
     * whatever chip is checked initially, then reacts to later changes.
     */
    private fun setupUnitsChips() {
        // Handle default state
        setUnits(requireView().findViewById<ChipGroup>(R.id.manualChargeUnitsChipGroup).checkedChipId)

        // Then handle clicks
        requireView().findViewById<ChipGroup>(R.id.manualChargeUnitsChipGroup).
        setOnCheckedChangeListener { chipGroup, chipId ->
            setUnits(chipId)

            // Disable "checked" chip since it's functionally already clicked
            chipGroup.children.forEach {
                // Only the checked chip becomes unclickable, so the other chips stay available for
                // switching units.
                it.isClickable = it.id != chipGroup.checkedChipId
            }
        }
    }

    /**
     * Update view model from UI when checked unit chip changes.
     */
    private fun setUnits(selectedChip: Int) {
        // Any id other than the lbs chip, including View.NO_ID when nothing is checked, sends
        // false.
        chargeAssistViewModel.updateUnits(selectedChip == R.id.charge_assist_units_chip_lbs)
    }
}
