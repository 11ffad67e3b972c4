package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.snackbar.Snackbar
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.hideKeyboard
import com.lanrevel.auroratools.epoxymodels.GenericMarkdownItemEpoxyHolder_
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScannerActivity
import com.lanrevel.auroratools.ui.startupchecklist.history.checklistHistoryItemEpoxyHolder
import splitties.intents.start

/**
 * The startup checklist of the current unit: its parent checklists with their progress, or the
 * card that starts a new checklist when there is none for this unit.
 */
class UnitStartupChecklistParentFragment : BaseFragment() {

    private val viewModel: StartupChecklistParentViewModel by viewModels()
    private lateinit var snackUndoClearAll: Snackbar

    // The state on screen; the options menu and the saved state depend on it.
    private var currentState: ParentChecklistState? = null

    // Set when the barcode scanner is opened from here, so the unit is read again on return.
    private var refreshUnitOnResume = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_unit_startup_checklist_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        setupUndoClearAllSnackbar(view)

        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            currentState = state
            displayState(state)
            requireActivity().invalidateOptionsMenu()
        }

        // A new checklist the user had begun to fill in comes back when the screen is recreated;
        // otherwise the current checklist is loaded.
        val savedNewChecklist = savedInstanceState
            ?.getParcelable<ParentChecklistState.UserInitiatedNewChecklist>(KEY_USER_INITIATED_NEW_CHECKLIST)
        viewModel.setScreenState(savedNewChecklist ?: ParentChecklistState.LoadParentData)
    }

    override fun onResume() {
        super.onResume()
        // After a barcode scan the unit may have changed, so the state on screen is asked for again.
        if (refreshUnitOnResume) {
            refreshUnitOnResume = false
            val state = currentState
            viewModel.setScreenState(
                if (state is ParentChecklistState.StartNewChecklist) state else ParentChecklistState.LoadParentData
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a new checklist screen the user may leave is one they chose to open.
        val state = currentState
        if (state is ParentChecklistState.StartNewChecklist && state.cancelable) {
            outState.putParcelable(
                KEY_USER_INITIATED_NEW_CHECKLIST,
                ParentChecklistState.UserInitiatedNewChecklist(viewModel.jobNameCached)
            )
        }
    }

    private fun recyclerView() =
        requireView().findViewById<EpoxyRecyclerView>(R.id.startupChecklistParentRecyclerView)

    private fun initRecyclerView() {
        EpoxyVisibilityTracker().attach(recyclerView())
        recyclerView().addItemDecoration(
            DividerItemDecoration(recyclerView().context, DividerItemDecoration.VERTICAL)
        )
        recyclerView().withModels { }
    }

    private fun displayState(state: ParentChecklistState) {
        // Loading keeps what is shown and only adds the progress bar.
        requireView().findViewById<ProgressBar>(R.id.startupChecklistParentProgressBar).isVisible =
            state is ParentChecklistState.Loading
        if (state is ParentChecklistState.Loading) return

        recyclerView().withModels {
            when (state) {
                is ParentChecklistState.NoUnitIsSet -> {
                    add(GenericMarkdownItemEpoxyHolder_().apply {
                        id("NoUnitIsSet")
                        parsedMarkdown(
                            AuroraToolsApplication.markwonDefault.toMarkdown(getString(R.string.checklist_no_unit_is_set))
                        )
                        clickListener { scanUnitBarcodes() }
                    })
                }
                is ParentChecklistState.StartNewChecklist -> {
                    parentChecklistCreateNewEpoxyHolder {
                        id("StartNewChecklist")
                        inData(state)
                        newChecklistButtonClickListener { jobName ->
                            requireView().hideKeyboard()
                            viewModel.jobNameCached = null
                            viewModel.createNewChecklist(jobName)
                        }
                        cancelButtonClickListener {
                            requireView().hideKeyboard()
                            viewModel.setScreenState(ParentChecklistState.LoadParentData)
                        }
                        scanBarcodesButtonClickListener { scanUnitBarcodes() }
                        jobNameTextChangeListener { jobName -> viewModel.jobNameCached = jobName }
                    }
                }
                is ParentChecklistState.DisplayParentData -> {
                    val summary = state.parentChecklistData.summary
                    checklistHistoryItemEpoxyHolder {
                        id(summary.startTime)
                        historyItemData(summary)
                        clickListener { }
                    }
                    state.parentChecklistData.parentChecklists.forEach { parent ->
                        parentChecklistItemEpoxyHolder {
                            id(parent.id)
                            title(parent.title)
                            progress(getString(R.string.checklist_parent_progress, parent.itemsComplete, parent.itemsTotal))
                            checklistIsComplete(parent.checklistIsComplete)
                            clickListener {
                                findNavController().navigate(
                                    UnitStartupChecklistParentFragmentDirections.openChildUnitStartupChecklistAction(parent.id)
                                )
                            }
                        }
                    }
                }
                // LoadParentData and UserInitiatedNewChecklist are requests; the view model
                // answers them with one of the states above.
                else -> {}
            }
        }
    }

    /**
     * Opens the barcode scanner to set the unit from the model and serial number labels.
     */
    private fun scanUnitBarcodes() {
        refreshUnitOnResume = true
        start(BarcodeScannerActivity) { _, extrasSpec ->
            extrasSpec.barcodeScanAction = BarcodeScanAction.GLOBAL_UNIT.ordinal
        }
    }

    //region OPTIONS MENU
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.unit_startup_checklist_parent_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Both actions work on the current checklist, so they are offered only while it is shown.
        val showsChecklist = currentState is ParentChecklistState.DisplayParentData
        menu.findItem(R.id.opt_unit_startup_checklist_parent_new).isVisible = showsChecklist
        menu.findItem(R.id.opt_unit_startup_checklist_parent_clear_all).isVisible = showsChecklist
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val state = currentState
        when (item.itemId) {
            R.id.opt_unit_startup_checklist_parent_new -> {
                // The new checklist is offered the current checklist's job name.
                val jobName = (state as? ParentChecklistState.DisplayParentData)?.parentChecklistData?.summary?.jobName
                viewModel.jobNameCached = jobName
                viewModel.setScreenState(ParentChecklistState.UserInitiatedNewChecklist(jobName))
            }
            R.id.opt_unit_startup_checklist_parent_clear_all -> {
                viewModel.clearAllCurrentChildItems()
                snackUndoClearAll.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    private fun setupUndoClearAllSnackbar(view: View) {
        snackUndoClearAll =
            Snackbar.make(view, R.string.checklist_cleared, Snackbar.LENGTH_LONG)
        snackUndoClearAll.setAction(R.string.checklist_undo) {
            viewModel.undoSetAllIncomplete()
        }
    }

    companion object {
        private const val KEY_USER_INITIATED_NEW_CHECKLIST = "user_initiated_new_checklist"
    }
}
