/*
 * Screen where the user picks vertical and horizontal liquid line lengths, refrigerant type and
 * liquid line diameter from spinners, and the shared charge assist view model computes the charge.
 * The activity's global unit info drives setup: its model number is parsed, the spinners are
 * filled (the vertical range depends on the unit), and split systems are calculated right away.
 * After that, any spinner selection or units change recalculates from all four current selections.
 * The areSpinnersSetUp guard keeps calculation from reading spinners before they have data. All
 * observers are tied to the view lifecycle.
 */
package com.lanrevel.auroratools.ui.chargeassist.chargecalculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.BaseUnit
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.lanrevel.auroratools.ui.chargeassist.ChargeAssistViewModel

import org.angmarch.views.NiceSpinner

import splitties.init.appCtx
import splitties.resources.color

/**
 * Charge Calculator screen of charge assist
 */
class ChargeCalculatorFragment : Fragment() {

    /**
     * Guard read by doCalculation. It is set only by setupSpinnerValues and is never reset in this
     * class.
     */
    var areSpinnersSetUp = false

    /**
     * Both view models are activity-scoped, so this screen shares the same instances with the
     * activity and any other fragment that uses them.
     */
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private val chargeAssistViewModel: ChargeAssistViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_charge_calculator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLiquidLineLengthMessages()
        setupGlobalUnitObserver()

        // Only the model and the total length are shown here. A null value leaves the length field
        // empty.
        chargeAssistViewModel.chargeData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextInputEditText>(R.id.chargeCalculatorAirHandlerModelInput).setText(it?.outputAirHandlerModel)
            requireView().findViewById<EditText>(R.id.chargeCalculatorTotalLineSetLengthOutput).setText(it?.totalLineSetLength ?: "")
        })

        // The emitted value is ignored, and any emission triggers a recalculation. Emissions that
        // arrive before the spinners have data return early at the guard.
        chargeAssistViewModel.showUnitsLbs.observe(viewLifecycleOwner, Observer {
            // If units change then do calc
            doCalculation()
        })

        requireView().findViewById<Button>(R.id.chargeCalculatorContinueButton).setOnClickListener {
            // The continue action is left entirely to the view model, and nothing is calculated
            // here.
            chargeAssistViewModel.doChargeCalculatorContinue()
        }
    }

    private fun setupGlobalUnitObserver() {
        mainActivityViewModel.globalUnitInfo.observe(viewLifecycleOwner, Observer<GlobalUnitInfoModel> {
            // Set up current unit
            val nomenclatureData = NomenclatureData(it.modelNumber ?: "")
            val unit: BaseUnit? = nomenclatureData.unit
            val isUnitSplitSystem = unit?.isSplit() ?: false

            // Spinners are repopulated on every emission, so the vertical range follows the
            // current unit.
            setupSpinnerValues(unit)

            // Non-split units still get spinners and listeners, so a later selection change does
            // calculate for them.
            if (isUnitSplitSystem) {
                doCalculation()
            }
        })
    }

    private fun setupLiquidLineLengthMessages() {
        chargeAssistViewModel.maxLineSetLengthMessage.observe(viewLifecycleOwner, Observer {
            val textView = requireView().findViewById<TextView>(R.id.chargeCalculatorMaxLineSetLengthMessageTextView)
            textView.text = it
            // A blank message hides the text. Non-blank text shows it and also colors the total
            // length output with the error color.
            textView.visibility = if (it.isBlank()) View.GONE else View.VISIBLE

            // Also change color of total line set length output box
            val color = if (it.isBlank()) appCtx.color(R.color.wfi_dim_grey) else appCtx.color(R.color.colorError)
            requireView().findViewById<EditText>(R.id.chargeCalculatorTotalLineSetLengthOutput).setTextColor(color)
        })
    }

    private fun doCalculation() {
        // Before setup, the spinners have no items to read.
        if (!areSpinnersSetUp) return

        // Spinner items are numeric strings, so they parse directly. For example, vertical 10 and
        // horizontal 25 give a lineSetLength of 35.
        val verticalLength = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineLengthVerticalSpinner).selectedItem.toString().toInt()
        val horizontalLength = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineLengthHorizontalSpinner).selectedItem.toString().toInt()
        val lineSetLength = verticalLength + horizontalLength

        // The refrigerant type and diameter are passed as their display strings, for example
        // "R410A" and "3/8".
        val refrigType = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorRefrigerantTypeSpinner).selectedItem.toString()
        val liquidLineDiam = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineDiameterSpinner).selectedItem.toString()

        chargeAssistViewModel.calculateChargeData(refrigType, liquidLineDiam, lineSetLength)
    }

    private fun setupSpinnerValues(unit: BaseUnit?) {
        val verticalSpinner = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineLengthVerticalSpinner)
        val horizontalSpinner = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineLengthHorizontalSpinner)
        val refrigTypeSpinner = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorRefrigerantTypeSpinner)
        val liquidLineDiameterSpinner = requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineDiameterSpinner)

        // If 7 series then make max vertical length 25, otherwise 20
        val maxVerticalLineLength = if (unit?.is7Series() == true) 25 else 20

        // Set up datasource and setOnSpinnerItemSelectedListener
        val spinnersToSetUp = mapOf(
            horizontalSpinner to ((0..80).map { it.toString() }),
            verticalSpinner to ((0..maxVerticalLineLength).map { it.toString() }),
            refrigTypeSpinner to listOf("R410A", "R410A"),
            liquidLineDiameterSpinner to listOf("3/8", "1/2")

        )
        spinnersToSetUp.forEach {
            it.key.attachDataSource(it.value)
            // Each listener recalculates from all four spinners' current selections, not just the
            // one that changed.
            it.key.setOnSpinnerItemSelectedListener { _, _, _, _ -> doCalculation() }
        }

        // This is set only after all four spinners have data, so doCalculation proceeds from here
        // on.
        areSpinnersSetUp = true
    }
}
