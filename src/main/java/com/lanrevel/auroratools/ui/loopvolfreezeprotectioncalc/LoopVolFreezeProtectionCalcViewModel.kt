package com.lanrevel.auroratools.ui.loopvolfreezeprotectioncalc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoopVolFreezeProtectionCalcViewModel : ViewModel() {

    private val _calculatedData = MutableLiveData<LoopVolFreezeProtectionCalcDataModel>()

    /**
     * The last calculation. The model works out the total loop volume and the antifreeze needed
     * from its own inputs whenever they are read.
     */
    val calculatedData: LiveData<LoopVolFreezeProtectionCalcDataModel> = _calculatedData

    fun doCalculation(inputData: LoopVolFreezeProtectionCalcDataModel) {
        _calculatedData.value = inputData
    }
}
