/*
 * Exposes a parent's child checklist items to the UI and writes changes through
 * StartupChecklistHistoryRepository on the IO dispatcher inside viewModelScope. Reads return the
 * repository's LiveData. Writes return the launched Job without waiting for it. Clearing all items
 * first records which items were complete in clearAllUndoCache, and undoSetAllIncomplete later
 * marks those items complete again.
 */
package com.lanrevel.auroratools.ui.startupchecklist.childchecklist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartupChecklistChildViewModel(application: Application) : AndroidViewModel(application) {
    private val db = AuroraToolsDb.getInstance(application)
    private val checklistHistoryRepository = StartupChecklistHistoryRepository(db.startupChecklistHistoryDao())

    // Ids of the items that were complete before the last clear. Used to "undo" setChildItemsForParentIncomplete
    private val clearAllUndoCache = mutableListOf<Int>()


    fun getActiveChildItems(parentId: Int) = checklistHistoryRepository.getActiveChildItemsForParentLiveData(parentId)

    fun updateItemCompleteStatus(activeItemId: Int, isChecked: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        checklistHistoryRepository.updateItemCompleteStatus(activeItemId, isChecked)
    }

    fun undoSetAllIncomplete() = viewModelScope.launch(Dispatchers.IO) {
        // Copies the cache under the same lock the clear uses, so the repository gets a fixed
        // list; before any clear the list is empty.
        checklistHistoryRepository.setChildItemsComplete(synchronized(clearAllUndoCache) { clearAllUndoCache.toList() })
    }

    fun setChildItemsForParentIncomplete(parentId: Int) = viewModelScope.launch(Dispatchers.IO) {

        // Remember which items are currently complete so the clear can be undone
        val activeChildItems = checklistHistoryRepository.getActiveChildItemsForParent(parentId)
        val completeItems = activeChildItems
                .filter { it.isComplete }
        val completeItemUuids = completeItems
                .map { it.activeItemId }

        // Replaces rather than appends, so only the latest clear can be undone.
        synchronized(clearAllUndoCache) {
            clearAllUndoCache.clear()
            clearAllUndoCache.addAll(completeItemUuids)
        }

        // Runs after the cache is filled, because reading afterwards would find no item complete.
        checklistHistoryRepository.setChildItemsForParentIncomplete(parentId)
    }
}
