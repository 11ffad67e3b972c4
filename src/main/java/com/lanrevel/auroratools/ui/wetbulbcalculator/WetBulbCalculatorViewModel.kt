package com.lanrevel.auroratools.ui.wetbulbcalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WetBulbCalculatorViewModel : ViewModel() {
    private val _inputTypeLiveData = MutableLiveData<WetBulbCalculatorInputType?>()

    /**
     * The input type chosen in the spinner, which sets the screen's title and the variable
     * field's hint.
     */
    val inputTypeLiveData: LiveData<WetBulbCalculatorInputType?>
        get() = _inputTypeLiveData

    private val _screenState = MutableLiveData<WetBulbCalculatorState>()

    /**
     * The result of the last calculation: the errors of the inputs, or the calculated value.
     */
    val screenState: LiveData<WetBulbCalculatorState>
        get() = _screenState

    fun updateInputType(inputChoice: WetBulbCalculatorInputChoice) {
        _inputTypeLiveData.value = inputChoice.inputType
    }

    fun calculateWetBulb(input: WetBulbCalculatorInputModel) {
        _screenState.value = input.inputError ?: WetBulbCalculatorState.Success(input.calculatedOutput)
    }
}
