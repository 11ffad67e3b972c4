/*
 * Shows one checklist run from the history, picked by the startTime navigation argument. The view
 * model's detail LiveData drives the list, and each emission rebuilds every Epoxy model. Sharing
 * runs from the menu item to shareChecklistData on the view model, then back through the
 * shareChecklistDataEvent LiveData, which this fragment turns into a send chooser.
 */
package com.lanrevel.auroratools.ui.startupchecklist.history.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.startupchecklist.history.checklistHistoryItemEpoxyHolder

/**
 * One started checklist: its summary, then every item under its parent checklist's title, ticked
 * or not. The options menu shares it as plain text.
 */
class StartupChecklistHistoryDetailFragment : BaseFragment() {

    private val viewModel: StartupChecklistHistoryDetailViewModel by viewModels()
    private val args: StartupChecklistHistoryDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is not called and the share item never appears.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_startup_checklist_history_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.startupChecklistHistoryDetailRecyclerView)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        // Observing with viewLifecycleOwner ties both observers to this view, so a recreated view
        // does not stack extra observers.
        viewModel.getDetailData(args.startTime).observe(viewLifecycleOwner) { detail ->
            displayDetail(recyclerView, detail)
        }
        viewModel.shareChecklistDataEvent.observe(viewLifecycleOwner) { text ->
            shareChecklistText(text)
        }
    }

    private fun displayDetail(recyclerView: EpoxyRecyclerView, detail: StartupChecklistHistorySummaryDetailModel) {
        // withModels reruns this whole block on each call and Epoxy diffs the result by id, so
        // only changed rows are bound again.
        recyclerView.withModels {
            checklistHistoryItemEpoxyHolder {
                id(detail.summary.startTime)
                historyItemData(detail.summary)
                // The summary row gets an empty click handler, so tapping it here does nothing.
                clickListener { }
            }
            // The details come ordered by parent checklist, so each group follows its header.
            detail.details.groupBy { it.parentChecklistId }.forEach { (parentChecklistId, items) ->
                checklistHistoryDetailHeaderItemEpoxyHolder {
                    // The header key is mixed into the id, so a header's id is not the bare number
                    // an item row with the same value would use.
                    id("header", parentChecklistId.toLong())
                    // groupBy never makes an empty group, so first() always has an element to read
                    // the title from. For parent ids 2, 2, 5 the list reads header 2, two items,
                    // header 5, one item.
                    title(items.first().parentTitle)
                }
                items.forEach { item ->
                    checklistHistoryDetailItemEpoxyHolder {
                        id(item.id)
                        historyItemDetailData(item)
                    }
                }
            }
        }
    }

    private fun shareChecklistText(text: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.startup_checklist_share_subject))
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // createChooser shows the app picker each time under this title rather than a remembered
        // default.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.startup_checklist_share_title)))
    }

    //region OPTIONS MENU
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.startup_checklist_history_detail_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only asks the view model; the text arrives later through shareChecklistDataEvent and
            // is sent by shareChecklistText.
            R.id.opt_startup_checklist_history_detail_share -> viewModel.shareChecklistData(args.startTime)
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion
}
