/*
 * Shows the literature server's documents and tag chips from the view model, and turns a tap on a
 * document into a WorkManager download job. Several view model LiveData drive the screen (list
 * state, tags, download WorkInfo updates, the file to open, error messages), each observed for the
 * view's lifetime. awaitedDownloadId ties a tap to its result: download sets it, onDownloadUpdate
 * acts only on the matching WorkInfo and clears it once that work ends, and the saved state
 * carries it across re-creation. A finished download goes to the view model's openPdf, and
 * launchViewer opens whatever file pdfFileLauncherLiveData emits.
 */
package com.lanrevel.auroratools.ui.literaturesearch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.securesite.LitDoc
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.literaturesearch.epoxymodels.litDocItemEpoxyHolder
import com.lanrevel.auroratools.workers.FileDownloadWorker

import java.util.UUID

/**
 * The literature server's documents, filtered as the user types (title or tag; a tag chip fills
 * the search in). Tapping a document downloads it in the background (one download at a time, the
 * newest tap wins) and, once it is in, offers the apps that can view it.
 */
class LiteratureSearchFragment : BaseFragment() {

    private val viewModel: LiteratureSearchViewModel by viewModels()

    /** The download this screen started and still waits for; kept across re-creation. */
    private var awaitedDownloadId: UUID? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_literature_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the id written by onSaveInstanceState; without it a re-created screen would
        // ignore the result of a download started earlier, since onDownloadUpdate matches only
        // this id.
        awaitedDownloadId = savedInstanceState?.getString(KEY_AWAITED_DOWNLOAD_ID)?.let(UUID::fromString)

        view.findViewById<EpoxyRecyclerView>(R.id.litSearchRecyclerView).run {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Starts the list with no rows; showState later calls withModels again with the
            // documents.
            withModels { }
        }

        val searchInput = view.findViewById<EditText>(R.id.litSearchInput)
        // Runs the search on every edit, including the setText a tag chip makes; a null Editable
        // searches for the empty string.
        searchInput.doAfterTextChanged { viewModel.processSearchInput(it?.toString() ?: "") }

        viewModel.litDocs.observe(viewLifecycleOwner) { state -> showState(state) }
        viewModel.docTags.observe(viewLifecycleOwner) { tags -> showTags(tags, searchInput) }
        viewModel.listenForDownloadUpdates().observe(viewLifecycleOwner) { infos -> onDownloadUpdate(infos) }
        viewModel.pdfFileLauncherLiveData.observe(viewLifecycleOwner) { fileModel -> launchViewer(fileModel) }
        viewModel.errorDialogLiveData.observe(viewLifecycleOwner) { message ->
            MaterialDialog(requireContext()).show {
                title(R.string.error)
                message(text = message)
                positiveButton(R.string.dismiss)
            }
        }

        // A view model kept from before (e.g. a rotation) already holds the list.
        if (viewModel.litDocs.value == null) viewModel.fetchDocsMap()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved while no download is awaited, so restoring then yields null.
        awaitedDownloadId?.let { outState.putString(KEY_AWAITED_DOWNLOAD_ID, it.toString()) }
    }

    private fun showState(state: LitSearchState) {
        val view = requireView()
        val message = view.findViewById<TextView>(R.id.litSearchMessage)
        view.findViewById<ProgressBar>(R.id.litSearchProgress).isVisible = state is LitSearchState.Loading
        // Loading and Error give an empty list, so the rows of an earlier result are cleared.
        val docs = (state as? LitSearchState.Success)?.data ?: emptyList()
        when (state) {
            is LitSearchState.Loading -> message.isVisible = false
            is LitSearchState.Error -> {
                message.text = state.message
                message.isVisible = true
            }
            is LitSearchState.Success -> {
                message.text = getString(R.string.lit_search_no_match)
                // The no-match text shows only for a successful result with no documents.
                message.isVisible = docs.isEmpty()
            }
        }
        view.findViewById<EpoxyRecyclerView>(R.id.litSearchRecyclerView).withModels {
            docs.forEach { doc ->
                litDocItemEpoxyHolder {
                    // Keyed by the document's id, so Epoxy can tell rows apart as the list changes
                    // with the search.
                    id(doc.id)
                    title(doc.title)
                    clickListener { download(doc) }
                }
            }
        }
    }

    private fun showTags(tags: Set<String>, searchInput: EditText) {
        val chipGroup = requireView().findViewById<ChipGroup>(R.id.litSearchTagChipGroup)
        // Clears the chips of the previous emission so tags are not added twice.
        chipGroup.removeAllViews()
        tags.forEach { tag ->
            chipGroup.addView(Chip(requireContext()).apply {
                text = tag
                setOnClickListener { searchInput.setText(tag) }
            })
        }
    }

    private fun download(doc: LitDoc) {
        val request = OneTimeWorkRequestBuilder<FileDownloadWorker>()
            .setInputData(workDataOf(
                FileDownloadWorker.KEY_IN_URL to doc.url,
                FileDownloadWorker.KEY_IN_FILE_TITLE to doc.title
            ))
            .build()
        // Recorded before enqueueing; updates for any other request id, such as the one this
        // replaces, are then ignored.
        awaitedDownloadId = request.id
        WorkManager.getInstance(requireContext())
            .enqueueUniqueWork(DOWNLOAD_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    private fun onDownloadUpdate(infos: List<WorkInfo>) {
        // Returns when no download is awaited or the list holds no info for it.
        val info = infos.firstOrNull { it.id == awaitedDownloadId } ?: return
        when (info.state) {
            WorkInfo.State.SUCCEEDED -> {
                // Cleared first so that a later emission of the same finished work does not open
                // the file again.
                awaitedDownloadId = null
                val filename = info.outputData.getString(FileDownloadWorker.KEY_OUTPUT_FILE_NAME)
                // Work that succeeded without reporting a file name is shown as a failed download.
                if (filename != null) {
                    viewModel.openPdf(info.outputData.getString(FileDownloadWorker.KEY_OUTPUT_FILE_TITLE), filename)
                } else {
                    viewModel.displayError(getString(R.string.lit_search_download_failed))
                }
            }
            WorkInfo.State.FAILED -> {
                awaitedDownloadId = null
                // Prefers the worker's own error text, falling back to the generic failure
                // message.
                viewModel.displayError(
                    info.outputData.getString(FileDownloadWorker.KEY_FAILURE_ERROR_STRING)
                        ?: getString(R.string.lit_search_download_failed)
                )
            }
            // Stops waiting, without a message.
            WorkInfo.State.CANCELLED -> awaitedDownloadId = null
            else -> Unit
        }
    }

    /** Offers the apps that view PDFs, reading the file through this app's FileProvider. */
    private fun launchViewer(fileModel: LiteratureSearchFileModel) {
        val context = requireContext()
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file's directory.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", fileModel.file)
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Lets the chosen viewer read the content URI, which it could not open without this
            // grant.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The chooser title names the document's title, or the file name when the title is null.
        val chooser = Intent.createChooser(
            viewIntent,
            getString(R.string.choose_an_app_to_view_pdf_sub, fileModel.title ?: fileModel.file.name)
        )
        // With no app able to view PDFs, the error dialog is shown instead of the screen crashing.
        try {
            startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            viewModel.displayError(getString(R.string.lit_search_no_viewer))
        }
    }

    companion object {
        /** The unique download work, as the view model watches it. */
        const val DOWNLOAD_WORK_NAME = "LIT_FILE_DOWNLOAD_WORKER_ID"
        /**
         * Bundle key for awaitedDownloadId, stored as the UUID's string form.
         */
        private const val KEY_AWAITED_DOWNLOAD_ID = "awaited_download_id"
    }
}
