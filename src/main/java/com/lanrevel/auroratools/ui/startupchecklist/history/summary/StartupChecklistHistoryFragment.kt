/*
 * Shows the startup checklist history as a list of summaries taken from the view model, or a
 * single centered markdown message when there are none. onViewCreated sets up the Epoxy recycler
 * view first and then observes the view model's summaries LiveData, tied to the view lifecycle.
 * Each emission rebuilds every row. Tapping a row opens the detail screen for that checklist,
 * identified by its start time.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.summary

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.epoxymodels.GenericMarkdownItemEpoxyHolder_
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel
import com.lanrevel.auroratools.ui.startupchecklist.history.ChecklistHistoryItemEpoxyHolder_

class StartupChecklistHistoryFragment : BaseFragment() {

    /**
     * viewModels scopes the view model to this fragment, so it survives configuration changes and
     * keeps its LiveData across view recreation.
     */
    val viewModel by viewModels<StartupChecklistHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_startup_checklist_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observer is registered, so the divider and visibility tracker are
        // already in place when the first list arrives.
        initRecyclerView()

        // Observe the data source
        setupChecklistHistorySummariesObserver()
    }

    private fun setupChecklistHistorySummariesObserver() {
        // Observing with viewLifecycleOwner delivers updates only while the view exists, which
        // keeps the view!! lookups in displayChecklistItems non-null.
        viewModel.historySummariesLiveData.observe(viewLifecycleOwner) { checklistSummaries ->
            displayChecklistItems(checklistSummaries)
        }
    }

    private fun initRecyclerView() {
        // view!! holds here because this is only called from onViewCreated.
        EpoxyVisibilityTracker().attach(view!!.findViewById<EpoxyRecyclerView>(R.id.startupChecklistHistoryRecyclerView))
        view!!.findViewById<EpoxyRecyclerView>(R.id.startupChecklistHistoryRecyclerView).addItemDecoration(
            DividerItemDecoration(
                view!!.findViewById<EpoxyRecyclerView>(R.id.startupChecklistHistoryRecyclerView).context,
                DividerItemDecoration.VERTICAL
            )
        )
        // An empty model build leaves the list blank until the first emission supplies real
        // models.
        view!!.findViewById<EpoxyRecyclerView>(R.id.startupChecklistHistoryRecyclerView).withModels { }
    }


    private fun displayChecklistItems(checklistSummaries: List<StartupChecklistHistorySummaryModel>) {
        // Each emission replaces the model build callback, so the list always reflects only the
        // latest summaries.
        view!!.findViewById<EpoxyRecyclerView>(R.id.startupChecklistHistoryRecyclerView).withModels {
            if (checklistSummaries.isEmpty()) {
                val markdownDefault = AuroraToolsApplication.markwonDefault
                val str = "### No checklists have been started."
                add(GenericMarkdownItemEpoxyHolder_().apply {
                    // A fixed id is enough because this row only appears alone.
                    id("Empty")
                    alignment(Gravity.CENTER_HORIZONTAL)
                    parsedMarkdown(markdownDefault.toMarkdown(str))
                })
            } else {
                checklistSummaries.forEach() { checklistSummary ->
                    add(
                        ChecklistHistoryItemEpoxyHolder_().apply {
                            // The start time serves as the row's Epoxy id and as the argument
                            // passed to the detail screen.
                            id(checklistSummary.startTime)
                            historyItemData(checklistSummary)
                            clickListener {
                                findNavController().navigate(
                                    StartupChecklistHistoryFragmentDirections.actionShowStartupChecklistDetail(
                                        checklistSummary.startTime
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }

    }
}
