package com.lanrevel.auroratools.ui.startupchecklist.data

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

class StartupChecklistChildRepository(private val startupChecklistChildDao: StartupChecklistChildDao) {

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    val startupChecklistChildAllItems: LiveData<List<StartupChecklistChildModel>> = startupChecklistChildDao.getAllChecklistItems()

    // By default, Room runs suspend queries off the main thread, therefore, we don't need to
    // implement anything else to ensure we're not doing long running database work
    // off the main thread.
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun update(startupChecklistChildItem: StartupChecklistChildModel) {
        startupChecklistChildDao.updateItem(startupChecklistChildItem)
    }

    // By default, Room runs suspend queries off the main thread, therefore, we don't need to
    // implement anything else to ensure we're not doing long running database work
    // off the main thread.
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun updateMultiple(startupChecklistChildItems: List<StartupChecklistChildModel>) {
        // The DAO takes varargs, so the list is copied into an array and spread. An empty list
        // passes no items.
        startupChecklistChildDao.updateMultiple(*startupChecklistChildItems.toTypedArray())
    }
}
