package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartupChecklistHistoryDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)
    private val checklistHistoryRepository = StartupChecklistHistoryRepository(db.startupChecklistHistoryDao())

    /**
     * Runs its block when first observed and emits one combined model. Each call builds a new
     * LiveData, so both queries run again.
     */
    fun getDetailData(startTime: Long) = liveData {
        val model = checklistHistoryRepository.getChecklistHistorySummaryByStartTime(startTime)
        val details = checklistHistoryRepository.getChecklistHistoryDetailsByStartTime(startTime)
        emit(StartupChecklistHistorySummaryDetailModel(model, details))
    }

    // A LiveEvent rather than LiveData because this is a "one-time" type event.
    private val _shareChecklistDataEvent = LiveEvent<String>()
    val shareChecklistDataEvent: LiveData<String> = _shareChecklistDataEvent

    /**
     * Loads the checklist history for the given start time and posts its shareable plain text
     * to [shareChecklistDataEvent].
     * @param startTime start time of the checklist history
     */
    fun shareChecklistData(startTime: Long) = viewModelScope.launch(Dispatchers.IO) {
        val model = checklistHistoryRepository.getChecklistHistorySummaryByStartTime(startTime)
        val details = checklistHistoryRepository.getChecklistHistoryDetailsByStartTime(startTime)
        val detail = StartupChecklistHistorySummaryDetailModel(model, details).toShareablePlainText()
        // LiveEvent delivers this text once, so an observer that subscribes again does not get it
        // a second time.
        _shareChecklistDataEvent.postValue(detail)
    }
}
