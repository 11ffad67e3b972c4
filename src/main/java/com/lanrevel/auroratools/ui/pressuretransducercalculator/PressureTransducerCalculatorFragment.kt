/*
 * Drives a calculator screen where the user types one value, picks which quantity it represents
 * and which transducer set to use, and sees voltage, suction pressure and discharge pressure
 * outputs. Each trigger (a text edit, a selection in either spinner, or the keyboard search
 * action) reads all current view state into a PressureTransducerCalcInputModel and passes it to
 * the view model. Three LiveData observers then write the result, the input hint and the input
 * error back into the views. Spinner data must be attached before any calculation runs, because
 * the selected items are cast to their model types.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView
import org.angmarch.views.NiceSpinner
import splitties.init.appCtx

class PressureTransducerCalculatorFragment :
    Fragment(R.layout.fragment_pressure_transducer_calculator) {

    companion object {
        fun newInstance() = PressureTransducerCalculatorFragment()
    }

    /**
     * Scoped to this fragment, so the same instance and its LiveData outlive view recreation on
     * configuration changes.
     */
    private val viewModel: PressureTransducerCalculatorViewModel by viewModels()

    /**
     * Each spinner entry pairs a display label with a transducer enum, and the list order is the
     * order shown in the spinner.
     */
    private val transducerTypes = listOf(
        PressureTransducerCalcTransducerTypeModel(
            "Danfoss",
            PressureTransducerType.DANFOSS
        ),
        PressureTransducerCalcTransducerTypeModel(
            "Saginomiya",
            PressureTransducerType.SAGINOMIYA
        ),
        PressureTransducerCalcTransducerTypeModel(
            "Sanhua",
            PressureTransducerType.SANHUA
        )
    )

    /**
     * These labels match the hint texts set by the selected-lookup-type observer, so a label and
     * its hint must be changed together.
     */
    private val lookupTypes = listOf(
        PressureTransducerCalcInputTypeModel(
            "Voltage (VDC)",
            PressureTransducerCalcInputType.VDC
        ),
        PressureTransducerCalcInputTypeModel(
            "Suction Pressure (PSI)",
            PressureTransducerCalcInputType.SUCTION_PRESSURE
        ),
        PressureTransducerCalcInputTypeModel(
            "Discharge Pressure (PSI)",
            PressureTransducerCalcInputType.DISCHARGE_PRESSURE
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup spinner is set up first because it reads its selected item right away;
        // observers are registered before the input listeners so the views they update are wired
        // before calculations start.
        setupLookupTypeSpinner()
        setupTransducerTypeSpinner()
        setupLiveDataObservers()
        setupInputListener()
        setupCalcImeListener()
    }

    private fun setupCalcImeListener() {
        requireView().findViewById<TextInputEditText>(
            R.id.pressureTransducerCalcInput
        ).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Recalculates even though the text watcher already did so on the last edit, so
                // the keyboard action acts as an explicit submit.
                doTransducerCalculation()
            }

            // let the default action handling run as well
            return@setOnEditorActionListener false
        }
    }

    private fun setupLookupTypeSpinner() {
        requireView().findViewById<NiceSpinner>(R.id.pressureTransducerCalcLookupTypeSpinner).run {
            attachDataSource(lookupTypes)
        }

        requireView().findViewById<NiceSpinner>(R.id.pressureTransducerCalcLookupTypeSpinner).run {
            // Besides recalculating, this updates the view model's lookup type, which changes the
            // hint, and the existing text is recomputed under its new meaning.
            setOnSpinnerItemSelectedListener { parent, _, position, _ ->
                viewModel.updateSelectedLookupType(
                    (
                            parent.getItemAtPosition(position) as PressureTransducerCalcInputTypeModel
                            ).lookupType
                )

                doTransducerCalculation()
            }
        }

        // update view model with default selection to set hint text
        viewModel.updateSelectedLookupType(getSelectedInputType())
    }

    private fun setupTransducerTypeSpinner() {
        requireView().findViewById<NiceSpinner>(
            R.id.pressureTransducerCalcTranducerTypeSpinner
        ).run {
            attachDataSource(transducerTypes)
        }

        requireView().findViewById<NiceSpinner>(
            R.id.pressureTransducerCalcTranducerTypeSpinner
        ).run {
            // The transducer choice is only read at calculation time, so a change here just reruns
            // the calculation and keeps no separate view model state.
            setOnSpinnerItemSelectedListener { _, _, _, _ ->
                doTransducerCalculation()
            }
        }
    }

    private fun setupInputListener() {
        requireView().findViewById<TextInputEditText>(
            R.id.pressureTransducerCalcInput
        ).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs after every change, including one that empties the field, so the empty
                // string also reaches the view model as input.
                override fun afterTextChanged(s: Editable?) {
                    doTransducerCalculation()
                }
            }
        )
    }

    private fun setupLiveDataObservers() {
        // The view model posts null whenever the input carries an error, so a rejected input
        // clears all three outputs while the error observer shows the message.
        viewModel.pressureTransducerCalcOutputLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                // update views
                requireView().findViewById<TextView>(
                    R.id.pressureTransducerCalcVdcOutput
                ).text = appCtx.resources.getString(R.string.volts_vdc_sub, it.vdc)

                requireView().findViewById<UnitConvertibleTextView>(
                    R.id.pressureTransducerCalcSuctionPressureOutput
                ).setPressure(it.suctionPressure)

                requireView().findViewById<UnitConvertibleTextView>(
                    R.id.pressureTransducerCalcDischargePressureOutput
                ).setPressure(it.dischargePressure)
            } else {
                // no result; clear outputs
                requireView().findViewById<TextView>(
                    R.id.pressureTransducerCalcVdcOutput
                ).text = ""

                requireView().findViewById<UnitConvertibleTextView>(
                    R.id.pressureTransducerCalcSuctionPressureOutput
                ).text = ""

                requireView().findViewById<UnitConvertibleTextView>(
                    R.id.pressureTransducerCalcDischargePressureOutput
                ).text = ""
            }
        })

        // The hint follows the lookup type posted by the view model, including the initial one
        // posted during spinner setup.
        viewModel.selectedLookupType.observe(viewLifecycleOwner, {
            when (it) {
                PressureTransducerCalcInputType.VDC -> {
                    requireView().findViewById<TextInputLayout>(
                        R.id.pressureTransducerCalcInputLayout
                    ).hint = "Enter a Voltage (VDC)"
                }
                PressureTransducerCalcInputType.SUCTION_PRESSURE -> {
                    requireView().findViewById<TextInputLayout>(
                        R.id.pressureTransducerCalcInputLayout
                    ).hint = "Enter a Suction Pressure (PSI)"
                }
                PressureTransducerCalcInputType.DISCHARGE_PRESSURE -> {
                    requireView().findViewById<TextInputLayout>(
                        R.id.pressureTransducerCalcInputLayout
                    ).hint = "Enter a Discharge Pressure (PSI)"
                }
            }
        })

        // A null value clears any error shown on the layout, and a string shows it.
        viewModel.inputErrorLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<TextInputLayout>(
                R.id.pressureTransducerCalcInputLayout
            ).error = it
        })
    }

    /**
     * All three inputs are read fresh from the views on every call, so each trigger uses the
     * current text and both current selections; the text is passed raw for the input model to
     * interpret.
     */
    private fun doTransducerCalculation() {
        viewModel.doCalculation(
            PressureTransducerCalcInputModel(
                inValue = requireView().findViewById<TextInputEditText>(
                    R.id.pressureTransducerCalcInput
                ).text.toString(),
                transducerType = getSelectedTransducerType(),
                inputType = getSelectedInputType()
            )
        )
    }

    /**
     * The cast assumes the spinner holds only entries from lookupTypes, as attached above.
     */
    private fun getSelectedInputType() =
        (
                requireView().findViewById<NiceSpinner>(R.id.pressureTransducerCalcLookupTypeSpinner)
                    .selectedItem as PressureTransducerCalcInputTypeModel
                ).lookupType

    private fun getSelectedTransducerType() =
        (
                requireView().findViewById<NiceSpinner>(R.id.pressureTransducerCalcTranducerTypeSpinner)
                    .selectedItem as PressureTransducerCalcTransducerTypeModel
                ).transducerType
}
