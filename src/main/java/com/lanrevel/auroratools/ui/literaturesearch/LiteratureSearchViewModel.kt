/*
 * Backs a literature search screen by fetching the document list from the secure-site repository
 * on an IO coroutine. It filters the list by a search term against titles and tags, sorts it by
 * title, and publishes a loading, success or error state plus the full tag set through LiveData.
 * Typing goes through a 500 ms debounce that cancels any pending or running fetch. File-open
 * requests and error messages are sent through LiveEvent streams, and download progress comes from
 * a WorkManager unique work observed by a fixed name.
 */
package com.lanrevel.auroratools.ui.literaturesearch

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.api.securesite.LitDoc
import com.lanrevel.auroratools.api.securesite.SecureSiteApiFactory
import com.lanrevel.auroratools.api.securesite.SecureSiteRepository

import java.io.File
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import splitties.init.appCtx

class LiteratureSearchViewModel(application: Application) : AndroidViewModel(application) {
    private val workManager = WorkManager.getInstance(application.applicationContext)

    private val _errorDialogLiveData = LiveEvent<String>()
    val errorDialogLiveData = _errorDialogLiveData as LiveData<String>

    private val _pdfFileLauncherLiveData = LiveEvent<LiteratureSearchFileModel>()
    val pdfFileLauncherLiveData = _pdfFileLauncherLiveData as LiveData<LiteratureSearchFileModel>

    private val _litDocs = MutableLiveData<LitSearchState>()
    val litDocs = _litDocs as LiveData<LitSearchState>

    private val _docTags = MutableLiveData<Set<String>>()
    val docTags = _docTags as LiveData<Set<String>>

    private val repository = SecureSiteRepository(SecureSiteApiFactory.secureSiteApi)

    private var searchText = ""

    private var searchJob: Job? = null

    /**
     * Posts Loading before the optional delay, so observers show progress during the wait. An
     * empty searchTerm matches every doc, because contains("") is true for any string.
     */
    fun fetchDocsMap(delayBeforeFetchMs: Long = 0, searchTerm: String = "") = viewModelScope.launch(Dispatchers.IO) {
        _litDocs.postValue(LitSearchState.Loading)

        delay(delayBeforeFetchMs)
        try {
            val result = repository.getLitDocsAsync()

            // A null result from the repository is reported as the generic error, not as an empty
            // list.
            result?.let { docs: List<LitDoc> ->
                val filteredDocList = docs.filter { doc ->
                    doc.title.contains(searchTerm, ignoreCase = true) || doc.filteredTags.any { it.contains(searchTerm, ignoreCase = true) }
                }

                // sortedBy on String is case-sensitive, so titles "alpha" and "Beta" come out as
                // "Beta", "alpha".
                val sortedDocList = filteredDocList
                    .sortedBy(LitDoc::title)
                    .toMutableList()

                // Tags are collected from all docs, not only the filtered ones
                val uniqueTagList = docs.map { doc ->
                    doc.filteredTags
                }.flatten().sortedWith(String.CASE_INSENSITIVE_ORDER).toSet()

                // Checks for cancellation after the network call, so a fetch replaced by a newer
                // search does not post stale results.
                ensureActive()
                _litDocs.postValue(LitSearchState.Success(sortedDocList))
                // toSet keeps the case-insensitive sort order, but tags that differ only in case
                // stay as separate entries.
                _docTags.postValue(uniqueTagList)
            } ?: run {
                _litDocs.postValue(LitSearchState.Error("An unknown error occurred. Please try again."))
            }
        } catch (ex: CancellationException) {
            // Rethrown so cancellation does not reach the generic handler, which would record it
            // to Crashlytics and post an error for a search that was simply replaced.
            throw ex
        } catch (ex: UnknownHostException) {
            _litDocs.postValue(LitSearchState.Error("An error occurred. Verify you're connected to the internet and try again."))
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)

            _litDocs.postValue(LitSearchState.Error("An unknown error occurred. Please try again."))
        }
    }

    // Debounces typing: a new input cancels the pending search
    fun processSearchInput(searchVal: String) {
        searchJob?.cancel()
        // Cancelling stops a search still in its 500 ms wait. Once fetchDocsMap has launched,
        // searchJob holds that fetch, so a newer input cancels it too.
        searchJob = viewModelScope.launch {
            delay(500)
            // fetchDocsMap launches directly in viewModelScope, not as a child of this job.
            // Storing its Job here is what lets the next input cancel the running fetch.
            searchJob = fetchDocsMap(0, searchVal)
        }
    }

    fun cancelAllRequests() {
        // Cancelling viewModelScope is permanent, so no later launch in this ViewModel will run.
        viewModelScope.cancel()
    }

    /**
     * Observes the same unique work name as listenForDownloadUpdates and is created once, when the
     * ViewModel is constructed.
     */
    val fileDownloadWorkerLiveData: LiveData<List<WorkInfo>> = WorkManager.getInstance(application.applicationContext).getWorkInfosForUniqueWorkLiveData("LIT_FILE_DOWNLOAD_WORKER_ID")

    fun openPdf(title: String?, filename: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Only builds a path under the external cache directory; whether the file exists is
            // not checked here.
            val urlFile = File(appCtx.externalCacheDir, filename)
            _pdfFileLauncherLiveData.postValue(LiteratureSearchFileModel(title, urlFile))
        } catch (e: NullPointerException) {
            _errorDialogLiveData.postValue("Failed to open the file for viewing.")
        }
    }

    fun displayError(message: String) {
        // Uses postValue, so this can be called from any thread.
        _errorDialogLiveData.postValue(message)
    }

    fun listenForDownloadUpdates(): LiveData<List<WorkInfo>> = liveData {
        // emitSource forwards every update of the WorkManager LiveData while the returned LiveData
        // has observers.
        emitSource(workManager.getWorkInfosForUniqueWorkLiveData("LIT_FILE_DOWNLOAD_WORKER_ID"))
    }
}
