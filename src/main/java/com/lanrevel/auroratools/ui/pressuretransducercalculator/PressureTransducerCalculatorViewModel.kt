/*
 * Receives calculation inputs from the fragment and republishes the input error, the result and
 * the selected lookup type as LiveData. Each calculation runs in a coroutine on the IO dispatcher,
 * so every update is posted and reaches observers on the main thread later.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PressureTransducerCalculatorViewModel : ViewModel() {
    private val _pressureTransducerCalcOutputLiveData =
        MutableLiveData<PressureTransducerCalcResultModel?>()
    val pressureTransducerCalcOutputLiveData: LiveData<PressureTransducerCalcResultModel?> =
        _pressureTransducerCalcOutputLiveData

    /**
     * Starts as null so no error is shown before the first calculation.
     */
    private val _inputErrorLiveData = MutableLiveData<String?>().apply {
        value = null
    }
    val inputErrorLiveData: LiveData<String?> = _inputErrorLiveData

    private val _selectedLookupType = MutableLiveData<PressureTransducerCalcInputType>()
    val selectedLookupType: LiveData<PressureTransducerCalcInputType> = _selectedLookupType

    fun doCalculation(input: PressureTransducerCalcInputModel): Job = viewModelScope.launch(Dispatchers.IO) {
        // forward error or clear previous message
        _inputErrorLiveData.postValue(input.inputError)

        // On error the result is nulled so stale outputs are cleared; otherwise the error post
        // above has already cleared any old message.
        if (input.inputError != null) {
            // invalid input; clear the result
            _pressureTransducerCalcOutputLiveData.postValue(null)
            return@launch
        }

        _pressureTransducerCalcOutputLiveData.postValue(input.calculatedOutput)
    }

    fun updateSelectedLookupType(lookupType: PressureTransducerCalcInputType) {
        _selectedLookupType.postValue(lookupType)
    }
}
