/*
 * Turns the two text inputs into a capacitance string and publishes it through LiveData for the
 * fragment to show.
 */
package com.lanrevel.auroratools.ui.capacitorcalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CapacitorCalcViewModel : ViewModel() {

    private val _calculatedCapacitanceOutput = MutableLiveData<String>()
    val calculatedCapacitanceOutput: LiveData<String> = _calculatedCapacitanceOutput

    fun calculateCapacitance(startWindingAmps: String, capacitorVolts: String) {
        val startWindingAmpsDouble = startWindingAmps.toDoubleOrNull()
        val capacitorVoltsDouble = capacitorVolts.toDoubleOrNull()
        // Both values must parse and volts must be nonzero, otherwise the output is cleared; for
        // example, 5 amps and 370 volts give 2652*5/370 ≈ 35.84, shown as "35.8".
        if ((startWindingAmpsDouble != null) && (capacitorVoltsDouble != null) && (capacitorVoltsDouble != 0.0)) {
            // C(mfd)=2652 * RLA / V(rated)
            val calculatedCapacitance = "%.1f".format(
                ((2652.0 * startWindingAmpsDouble) / capacitorVoltsDouble)
            )
            _calculatedCapacitanceOutput.postValue(calculatedCapacitance)
        } else {
            _calculatedCapacitanceOutput.postValue("")
        }
    }
}
