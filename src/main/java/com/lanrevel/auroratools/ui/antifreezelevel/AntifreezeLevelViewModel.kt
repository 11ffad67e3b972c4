/*
 * Looks up the antifreeze record that matches the inputs on the IO dispatcher, then publishes it
 * through LiveData along with every record of the same antifreeze type as chart data.
 */
package com.lanrevel.auroratools.ui.antifreezelevel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanrevel.auroratools.data.AntifreezeCalcRepository
import com.lanrevel.auroratools.db.AuroraToolsDb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AntifreezeLevelViewModel(application: Application) : AndroidViewModel(application) {
  private val db = AuroraToolsDb.getInstance(application)
  private val afCalcRepository = AntifreezeCalcRepository(db.antifreezeCalcDao())

  private val _afLevelResult = MutableLiveData<AntifreezeLevelDataModel>()
  val afLevelScreenData: LiveData<AntifreezeLevelDataModel> = _afLevelResult

  /**
   * Runs off the main thread, hence postValue; if no record matches, nothing is posted and
   * observers keep the previous screen data.
   */
  fun updateAfLevelParams(inputs: AntifreezeLevelInputParamsModel): Job = viewModelScope.launch(Dispatchers.IO) {
    val afCalc = afCalcRepository.getRecord(inputs)
    if (afCalc != null) {
      val chartData = afCalcRepository.getRecordsForAntifreezeType(afCalc.antifreezeType)
      _afLevelResult.postValue(AntifreezeLevelDataModel(inputs, afCalc, chartData))
    }
  }
}
