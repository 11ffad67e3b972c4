/*
 * Gives the history summary screen its list of checklist summaries, read as LiveData from a
 * repository built over the database's history DAO.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.summary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryRepository
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel

class StartupChecklistHistoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * getInstance receives the application, which outlives every screen using this view model.
     */
    private val db = AuroraToolsDb.getInstance(application)
    private val checklistHistoryRepository = StartupChecklistHistoryRepository(db.startupChecklistHistoryDao())

    /**
     * One summary per started checklist, newest first; a new run or a tick updates it.
     */
    val historySummariesLiveData: LiveData<List<StartupChecklistHistorySummaryModel>> =
        checklistHistoryRepository.getChecklistHistorySummariesLiveData()
}
