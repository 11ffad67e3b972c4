package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryRepository
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel
import com.lanrevel.auroratools.ui.startupchecklist.parentchecklist.ParentChecklistState.LoadParentData
import com.lanrevel.auroratools.ui.startupchecklist.parentchecklist.ParentChecklistState.StartNewChecklist
import com.lanrevel.auroratools.ui.startupchecklist.parentchecklist.ParentChecklistState.UserInitiatedNewChecklist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.init.appCtx

class StartupChecklistParentViewModel(application: Application) :
    AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)
    internal val checklistHistoryRepository = StartupChecklistHistoryRepository(
        db.startupChecklistHistoryDao())
    internal val globalUnitInfoRepository = GlobalUnitInfoRepository(
        db.globalUnitInfoDao())

    private val _updateScreenState = MutableLiveData<ParentChecklistState>()
    val screenState: LiveData<ParentChecklistState>
    var jobNameCached: String? = null

    fun setScreenState(state: ParentChecklistState) {
        // postValue allows calls from the IO coroutines below. If several posts arrive before the
        // main thread runs, only the last one is delivered.
        _updateScreenState.postValue(state)
    }

    init {
        // switchMap drops the previous liveData source each time a new state is posted, so only
        // the newest request's result reaches observers.
        screenState = Transformations.switchMap(_updateScreenState) { lastState ->
            //this logic decides what screen / data to display on the checklist
            //home screen based on the current state and the state of the data
            liveData {

                //Launch a separate coroutine that waits a short time and then
                //sets the loading state.
                //we can cancel the loading coroutine if we finish data work.
                val loadingCoroutine = viewModelScope.launch {
                    // The loading state is only shown if the data work takes longer than half a
                    // second. Quick loads go straight to their result without a loading flash.
                    delay(500L)
                    emit(ParentChecklistState.Loading)
                }

                //get the global unit info
                val unitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()

                //if we don't get any global unit info set its message and stop
                if (unitInfo == null) {
                    //screen state and data is the same with no unit set
                    emit(ParentChecklistState.NoUnitIsSet)
                    // Cancel after emitting so a pending Loading cannot replace NoUnitIsSet. If
                    // Loading already fired, NoUnitIsSet has replaced it.
                    loadingCoroutine.cancel()
                    return@liveData
                }

                //show everything with global unit data if possible with a state
                val newState = when (lastState) {
                    //if we are calling a refresh of our data with a set unit
                    //get the newest data and display checklist name sea of parents
                    is LoadParentData -> {
                        //first get current checklist
                        val currChecklistSummary =
                            checklistHistoryRepository.getCurrentChecklistSummary()
                        //get the latest checklist from each parent
                        val parentChecklists =
                            checklistHistoryRepository.getParentChecklistSummaries()

                        when {
                            // Unit info can exist without a model number. That case is shown the
                            // same as no unit at all.
                            unitInfo.modelNumber == null -> {
                                ParentChecklistState.NoUnitIsSet
                            }
                            //if there is no current checklist or no parent
                            //checklists send user to start new checklist
                            //screen
                            currChecklistSummary == null ||
                                    parentChecklists.size == 0 -> {
                                //tell the user that this unit has no
                                //active checklist
                                val reasonText = appCtx
                                    .resources
                                    .getString(R.string.checklist_no_active_start_new)

                                val screenCancelable = isNewChecklistScreenCancelable()

                                ParentChecklistState.StartNewChecklist(
                                    unitInfo,
                                    reasonText,
                                    screenCancelable
                                )
                            }
                            // This is reached only when there is a current checklist and at least
                            // one parent checklist.
                            globalUnitDiffersFromActiveChecklist(currChecklistSummary) -> {
                                // when global unit differs from the checklist summary
                                // make user create new checklist
                                val reasonText = appCtx
                                    .resources
                                    .getString(R.string.checklist_active_checklist_differs_from_guud)

                                val screenCancelable = isNewChecklistScreenCancelable()

                                ParentChecklistState.StartNewChecklist(
                                    unitInfo,
                                    reasonText,
                                    screenCancelable
                                )
                            }
                            else -> {
                                //no problems continue to display data
                                ParentChecklistState.DisplayParentData(
                                    ParentChecklistModel(
                                        currChecklistSummary,
                                        parentChecklists
                                    )
                                )
                            }
                        } //when
                    }
                    //send over the unit model and a message about why its happening
                    is StartNewChecklist -> {
                        // Unit info is fetched again while the earlier reason text, cancelable
                        // flag and suggested job name are kept.
                        ParentChecklistState.StartNewChecklist(
                            unitInfo,
                            lastState.reasonText,
                            lastState.cancelable,
                            lastState.defaultJobName)
                    }

                    is UserInitiatedNewChecklist -> {
                        val screenCancelable = isNewChecklistScreenCancelable()

                        // No reason text is given because the user chose to start a new checklist.
                        // The suggested job name is passed on.
                        ParentChecklistState.StartNewChecklist(
                            unitInfo,
                            null,
                            screenCancelable,
                            lastState.defaultJobName
                        )
                    }
                    //should never happen but if it does send user to start
                    //a new checklist
                    else -> {
                        // This catches any state with no branch above, such as a Loading or
                        // DisplayParentData that was posted directly.
                        ParentChecklistState.StartNewChecklist(
                            unitInfo,
                            "Something went wrong. Please start a new checklist."
                        )
                    }
                } //when
                emit(newState)
                // Same as above: a Loading that fires late must not cover newState. An earlier
                // Loading is replaced by newState.
                loadingCoroutine.cancel()
            } //liveData
        } //switchMap
    } //init

    internal suspend fun globalUnitDiffersFromActiveChecklist(
        summary: StartupChecklistHistorySummaryModel?): Boolean {

        if (summary == null) return false
        val unitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()

        // A missing unit counts as different unless the summary's model number is also null.
        return unitInfo?.modelNumber != summary.modelNumber
    }

    /**
     * A null checklist model matches a null unit model. So with no active checklist and no unit
     * model this returns true. With no active checklist but a set unit model it returns false.
     */
    internal suspend fun isNewChecklistScreenCancelable(): Boolean {
        //if there is no current active checklist this result will be null
        val checklistSummary = checklistHistoryRepository.getCurrentChecklistSummary()
        val unitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()

        //this is cancelable only if the current checklist matches the unit.
        return unitInfo?.modelNumber == checklistSummary?.modelNumber
    }

    fun createNewChecklist(jobName: String) = viewModelScope.launch (Dispatchers.IO) {
        val unitInfo = globalUnitInfoRepository.fetchGlobalUnitInfo()

        // A checklist is still created without unit info, with "Unknown" stored for the model and
        // serial numbers.
        val modelNum = unitInfo?.modelNumber ?: "Unknown"
        val serialNum = unitInfo?.serialNumber ?: "Unknown"

        checklistHistoryRepository
            .startNewChecklistForUnit(modelNum, serialNum, jobName)

        //after creating the checklist we can set the screen to the load parent data
        setScreenState(LoadParentData)
    }

    private val clearAllUndoCache = mutableListOf<Int>()

    fun clearAllCurrentChildItems() = viewModelScope.launch (Dispatchers.IO) {
        val activeItems = checklistHistoryRepository.getActiveChildItems()

        //find the active item ids that are complete we set
        //their complete status to false and save them so we
        //can restore them when clicking undo
        val completeIds = activeItems
            .filter{ it.isComplete}
            .map { it.activeItemId }

        // The cache holds only the latest clear-all. Clearing twice in a row empties it, because
        // the second pass finds no complete items, so undo then restores nothing.
        synchronized(clearAllUndoCache) {
            clearAllUndoCache.clear()
            clearAllUndoCache.addAll(completeIds)
        }

        // This runs after the ids are captured. Running it first would leave every item incomplete
        // and the undo list empty.
        checklistHistoryRepository.setChildItemsForCurrentIncomplete()

        setScreenState(LoadParentData)
    }

    fun undoSetAllIncomplete() = viewModelScope.launch (Dispatchers.IO) {
        // The cache is not emptied here, so a second undo marks the same ids complete again.
        checklistHistoryRepository.setChildItemsComplete(
            synchronized(clearAllUndoCache) { clearAllUndoCache.toList() }
        )
        setScreenState(LoadParentData)
    }
}
