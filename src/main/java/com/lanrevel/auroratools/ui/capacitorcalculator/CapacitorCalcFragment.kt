/*
 * Reads start-winding amps and capacitor volts from two text fields and shows the capacitance that
 * CapacitorCalcViewModel computes from them. Each edit in either field, and the Done action on the
 * volts field, sends both current texts to the view model. The result comes back through LiveData
 * and is written into the output TextView. One shared watcher object is attached to both fields in
 * onViewCreated and removed in onDestroyView, so it must stay the same instance for the removal to
 * match.
 */
package com.lanrevel.auroratools.ui.capacitorcalculator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R

class CapacitorCalcFragment : Fragment(R.layout.fragment_capacitor_calc) {

    /**
     * Scoped to this fragment, so the last result survives configuration changes but is not shared
     * with other screens.
     */
    private val viewModel: CapacitorCalcViewModel by viewModels()

    companion object {
        fun newInstance() = CapacitorCalcFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLiveDataObservers()
        setupInputTextChangedListeners()
        setupCalcImeListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal only works because the same inputTextWatcher instance that was added is passed
        // here; the safe call tolerates a field that is not found.
        requireView().findViewById<TextInputEditText>(R.id.capacitorCalcStartWindingAmpsInput)
            ?.removeTextChangedListener(inputTextWatcher)
        requireView().findViewById<TextInputEditText>(R.id.capacitorCalcCapacitorVoltsInput)
            ?.removeTextChangedListener(inputTextWatcher)
    }

    /**
     * Only afterTextChanged acts, and it recomputes from the full text of both fields, so it does
     * not matter which field fired.
     */
    private val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            calcCapacitance()
        }
    }

    private fun setupInputTextChangedListeners() {
        requireView().findViewById<TextInputEditText>(R.id.capacitorCalcStartWindingAmpsInput)
            .addTextChangedListener(inputTextWatcher)
        requireView().findViewById<TextInputEditText>(R.id.capacitorCalcCapacitorVoltsInput)
            .addTextChangedListener(inputTextWatcher)
    }

    private fun setupLiveDataObservers() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added with the next view.
        viewModel.calculatedCapacitanceOutput.observe(viewLifecycleOwner) {
            requireView()
                .findViewById<TextView>(R.id.capacitorCalcCapacitanceOutputValue)
                .text = it
        }
    }

    private fun setupCalcImeListener() {
        requireView()
            .findViewById<TextInputEditText>(R.id.capacitorCalcCapacitorVoltsInput)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    calcCapacitance()
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs after the calculation.
                false
            }
    }

    /**
     * Reads both fields fresh on every call; empty or non-numeric text makes the view model post
     * an empty result.
     */
    private fun calcCapacitance() {
        viewModel.calculateCapacitance(
            requireView()
                .findViewById<TextInputEditText>(R.id.capacitorCalcStartWindingAmpsInput)
                .text
                .toString(),
            requireView()
                .findViewById<TextInputEditText>(R.id.capacitorCalcCapacitorVoltsInput)
                .text
                .toString()
        )
    }
}
