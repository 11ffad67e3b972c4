package com.lanrevel.auroratools.ui.startupchecklist.data

import androidx.lifecycle.LiveData

/**
 * The current checklist is the run whose start_time belongs to the newest history row.
 */
class StartupChecklistHistoryRepository(private val startupChecklistHistoryDao: StartupChecklistHistoryDao) {

    /**
     * Copies every item of the unit's checklist type into the history as a new, current run.
     */
    suspend fun startNewChecklistForUnit(modelNumber: String, serialNumber: String, jobName: String?) {
        startupChecklistHistoryDao.startNewChecklistForUnit(modelNumber, serialNumber, jobName)
    }

    suspend fun getCurrentChecklistSummary(): StartupChecklistHistorySummaryModel? =
        startupChecklistHistoryDao.getCurrentChecklistSummary()

    suspend fun getParentChecklistSummaries(): List<StartupChecklistParentSummaryModel> =
        startupChecklistHistoryDao.getParentChecklistSummaries()

    suspend fun getActiveChildItems(): List<StartupChecklistHistoryChildItemModel> =
        startupChecklistHistoryDao.getActiveChildItems()

    suspend fun getActiveChildItemsForParent(parentId: Int): List<StartupChecklistHistoryChildItemModel> =
        startupChecklistHistoryDao.getActiveChildItemsForParent(parentId)

    fun getActiveChildItemsForParentLiveData(parentId: Int): LiveData<List<StartupChecklistHistoryChildItemModel>> =
        startupChecklistHistoryDao.getActiveChildItemsForParentLiveData(parentId)

    suspend fun updateItemCompleteStatus(activeItemId: Int, isChecked: Boolean) {
        startupChecklistHistoryDao.updateItemCompleteStatus(activeItemId, isChecked)
    }

    suspend fun setChildItemsComplete(itemIds: List<Int>) {
        startupChecklistHistoryDao.setChildItemsComplete(itemIds)
    }

    suspend fun setChildItemsForParentIncomplete(parentId: Int) {
        startupChecklistHistoryDao.setChildItemsForParentIncomplete(parentId)
    }

    suspend fun setChildItemsForCurrentIncomplete() {
        startupChecklistHistoryDao.setChildItemsForCurrentIncomplete()
    }

    /**
     * Every run's summary, newest first; Room updates it when the history changes.
     */
    fun getChecklistHistorySummariesLiveData(): LiveData<List<StartupChecklistHistorySummaryModel>> =
        startupChecklistHistoryDao.getChecklistHistorySummariesLiveData()

    /**
     * Only asked for a start time taken from an existing run, so the summary is always there.
     */
    suspend fun getChecklistHistorySummaryByStartTime(startTime: Long): StartupChecklistHistorySummaryModel =
        startupChecklistHistoryDao.getChecklistHistorySummaryByStartTime(startTime)!!

    suspend fun getChecklistHistoryDetailsByStartTime(startTime: Long): List<StartupChecklistHistoryDetailModel> =
        startupChecklistHistoryDao.getChecklistHistoryDetailsByStartTime(startTime)
}
