/*
 * Runs a calculator screen where the user enters a dry bulb temperature and one other value, and
 * picks a mode in a spinner. Every text edit and every spinner selection reads both fields and the
 * mode into an input model and passes it to the view model's calculateWetBulb. Results come back
 * through screenState, which shows either field errors or the formatted output. inputTypeLiveData
 * sets the title and the hint on the variable field. Views are looked up by id on each use, so
 * every helper needs the view to exist, from onViewCreated until teardown.
 */
package com.lanrevel.auroratools.ui.wetbulbcalculator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener
import splitties.init.appCtx

class WetBulbCalculatorFragment : BaseFragment() {
    private val viewModel by viewModels<WetBulbCalculatorViewModel>()

    /**
     * Spinner order follows this list. Each inputType names what the user types into the variable
     * field, not what is computed: RELATIVE_HUMIDITY means humidity is entered and wet bulb is the
     * result.
     */
    private val inputTypeChoices = listOf(
        WetBulbCalculatorInputChoice(
            title = "Calculate Wet Bulb Temp",
            inputType = WetBulbCalculatorInputType.RELATIVE_HUMIDITY
        ),
        WetBulbCalculatorInputChoice(
            title = "Calculate Relative Humidity",
            inputType = WetBulbCalculatorInputType.WET_BULB
        ),
    )

    /**
     * Both fields share this one watcher, so it cannot tell which field changed; after every edit
     * it recalculates from the current text of both fields.
     */
    private val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //no-op
        }

        override fun afterTextChanged(s: Editable?) {
            doCalculation()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wet_bulb_calculator, container, false)
    }

    /**
     * The state observer is registered before any calculation can run, so no result is published
     * before it is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreenStateObserver()
        setupTextWatchers()
        setupInputTypeSpinner()
        setupInputTypeObserver()
    }

    private fun setupScreenStateObserver() {
        viewModel.screenState.observe(viewLifecycleOwner, object : Observer<WetBulbCalculatorState> {
            override fun onChanged(state: WetBulbCalculatorState?) {
                // A null state leaves the screen unchanged.
                when (state) {
                    is WetBulbCalculatorState.Error -> {
                        requireView().findViewById<TextInputLayout>(R.id.wetBulbCalculatorDryBulbInputLayout).error = state.dbInputError
                        requireView().findViewById<TextInputLayout>(R.id.wetBulbCalculatorVariableInputLayout).error = state.variableInputError
                        requireView().findViewById<TextView>(R.id.wetBulbCalculatorOutputValueText).text = null
                    }
                    is WetBulbCalculatorState.Success -> {
                        requireView().findViewById<TextInputLayout>(R.id.wetBulbCalculatorDryBulbInputLayout).error = null
                        requireView().findViewById<TextInputLayout>(R.id.wetBulbCalculatorVariableInputLayout).error = null
                        // %.1f rounds to one decimal place in the default locale, e.g. 72.46 shows
                        // as "72.5", and in some locales the separator is a comma.
                        requireView().findViewById<TextView>(R.id.wetBulbCalculatorOutputValueText).text =
                            String.format("%.1f", state.output.value)
                        requireView().findViewById<TextView>(R.id.wetBulbCalculatorOutputUnitsText).text = state.output.units
                    }
                    null -> {}
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the shared watcher so that edits after teardown no longer call doCalculation,
        // which looks up views through requireView.
        requireView().findViewById<TextInputEditText>(R.id.wetBulbCalculatorDryBulbInput).removeTextChangedListener(inputTextWatcher)
        requireView().findViewById<TextInputEditText>(R.id.wetBulbCalculatorVariableInput).removeTextChangedListener(inputTextWatcher)
    }

    private fun setupTextWatchers() {
        requireView().findViewById<TextInputEditText>(R.id.wetBulbCalculatorDryBulbInput).addTextChangedListener(inputTextWatcher)
        requireView().findViewById<TextInputEditText>(R.id.wetBulbCalculatorVariableInput).addTextChangedListener(inputTextWatcher)
    }

    private fun setupInputTypeSpinner() {
        // The data source must be attached before the selectedInputType read below, which casts
        // the selected item.
        requireView().findViewById<NiceSpinner>(R.id.wetBulbCalculatorInputTypeSpinner).attachDataSource(inputTypeChoices)
        requireView().findViewById<NiceSpinner>(R.id.wetBulbCalculatorInputTypeSpinner).setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(
                parent: NiceSpinner?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Recalculates at once, so the output matches the new mode without waiting for a
                // text edit.
                viewModel.updateInputType(parent?.getItemAtPosition(position) as WetBulbCalculatorInputChoice)
                doCalculation()
            }

        })

        // Gives the view model the initial selection without waiting for a user pick.
        viewModel.updateInputType(selectedInputType)
    }

    private fun setupInputTypeObserver() {
        // A LiveData observer receives the current value once the lifecycle is started, so a value
        // set before this registration still updates the title and hint.
        viewModel.inputTypeLiveData.observe(viewLifecycleOwner, object : Observer<WetBulbCalculatorInputType?>{
            override fun onChanged(inputType: WetBulbCalculatorInputType?) {
                when (inputType) {
                    WetBulbCalculatorInputType.RELATIVE_HUMIDITY -> {
                        requireView().findViewById<TextView>(R.id.wetBulbCalculatorTitle).text = appCtx.resources
                            .getString(R.string.wet_bulb_calculator_title)
                        requireView().findViewById<TextInputLayout>(R.id.wetBulbCalculatorVariableInputLayout).hint =
                            "Relative Humidity (%)"
                    }
                    WetBulbCalculatorInputType.WET_BULB -> {
                        requireView().findViewById<TextView>(R.id.wetBulbCalculatorTitle).text = appCtx.resources
                            .getString(R.string.relative_humidity_calculator_title)
                        requireView().findViewById<TextInputLayout>(R.id.wetBulbCalculatorVariableInputLayout).hint =
                            "Wet Bulb Temp (\u00b0F)"
                    }
                    // A null input type throws here instead of leaving a stale title and hint.
                    null -> throw NoWhenBranchMatchedException()
                }
            }

        })

    }

    private fun doCalculation() {
        viewModel.calculateWetBulb(userInputs)
    }

    /**
     * Passes the raw field text without parsing it, so an empty field arrives as an empty string.
     */
    private val userInputs: WetBulbCalculatorInputModel
        get() {
            val dryBulbTemp = requireView().findViewById<TextInputEditText>(R.id.wetBulbCalculatorDryBulbInput)
                .text
                .toString()

            val variableTemp = requireView().findViewById<TextInputEditText>(R.id.wetBulbCalculatorVariableInput)
                .text
                .toString()

            return WetBulbCalculatorInputModel(
                dbTempFInput = dryBulbTemp,
                variableInput = variableTemp,
                inputType = selectedInputType.inputType
            )
        }

    /**
     * The unchecked cast assumes the spinner holds only items from inputTypeChoices.
     */
    private val selectedInputType: WetBulbCalculatorInputChoice
        get() {
            return (requireView().findViewById<NiceSpinner>(R.id.wetBulbCalculatorInputTypeSpinner).selectedItem as WetBulbCalculatorInputChoice)
        }
}
