/*
 * Gives the debug screen access to the app database by building repositories over its DAOs;
 * getChecklistTypes reads the checklist types in the background and logs the result.
 */
package com.lanrevel.auroratools.ui.debugtesting

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.unit.OperatingParametersRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistTypeRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class DebugTestingViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)

    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())
    private val opParamsRepository = OperatingParametersRepository(db.operatingParametersDao())

    private val checkListTypes = StartupChecklistTypeRepository(db.checklistTypeDao())


    /**
     * Dispatchers.IO keeps the database read off the main thread. The returned Job lets the caller
     * cancel or wait, and viewModelScope cancels it when the ViewModel is cleared.
     */
    fun getChecklistTypes(): Job = viewModelScope.launch(Dispatchers.IO) {

        val clt = checkListTypes.getChecklistTypes()

        Timber.d("XX clt -> $clt")


    }
}
