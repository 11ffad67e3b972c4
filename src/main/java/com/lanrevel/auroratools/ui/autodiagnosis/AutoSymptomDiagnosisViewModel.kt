/*
 * Runs the filtered diagnosis lookup through the repository on the IO dispatcher and publishes the
 * input together with its matching causes as LiveData. Each new request cancels the one still
 * running, so a stale query does not post over the latest result.
 */
package com.lanrevel.auroratools.ui.autodiagnosis

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanrevel.auroratools.db.AuroraToolsDb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AutoSymptomDiagnosisViewModel(application: Application) : AndroidViewModel(application) {
    private val autoDiagnosisDao =
        AuroraToolsDb.getInstance(context = application).autoDiagnosisDao()

    private val repository = AutoSymptomDiagnosisRepository(autoDiagnosisDao = autoDiagnosisDao)

    private val _resultLiveData: MutableLiveData<AutoSymptomDiagnosisResultModel> = MutableLiveData()

    /**
     * The lookup in flight, kept so that the next request can cancel it.
     */
    private var queryJob: Job? = null

    val resultLiveData: LiveData<AutoSymptomDiagnosisResultModel>
        get() = _resultLiveData

    fun getDiagnosisItemsFiltered(inputData: AutoSymptomDiagnosisInputModel) {
        queryJob?.cancel()
        queryJob = viewModelScope.launch(Dispatchers.IO) {
            val list = repository.getDiagnosisItemsFiltered(inputModel = inputData)
            // Cancellation only takes effect at checks like this one, so a superseded job whose
            // query already finished stops here instead of posting an older result.
            if (!isActive) return@launch

            // postValue is needed because this runs off the main thread.
            _resultLiveData.postValue(AutoSymptomDiagnosisResultModel(inputData, list))
        }
    }
}
