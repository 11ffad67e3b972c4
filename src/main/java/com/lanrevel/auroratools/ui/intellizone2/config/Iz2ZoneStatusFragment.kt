/*
 * Shows zone status as a table. The view model supplies the column names once, plus a LiveData of
 * row headers with their cells; each non-null value clears the table and adds every row again. The
 * menu's refresh item only turns on the swipe-refresh spinner, and the observer turns it off
 * whenever any value arrives. The disabled-screen overlay is built in onViewCreated because it
 * looks up a view that exists only after inflation.
 */
package com.lanrevel.auroratools.ui.intellizone2.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrencoskun.tableview.TableView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.fragments.ScreenDisabledOverlay
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.Iz2ZoneStatusTableViewAdapter
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.Iz2ZoneStatusTableViewListener
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.RowHeader

class Iz2ZoneStatusFragment : BaseFragment() {
    private val viewModel: Iz2ZoneStatusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked, so the refresh item would not appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_iz2_zone_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreenDisabledOverlay()

        val zoneStatusTableViewAdapter = Iz2ZoneStatusTableViewAdapter()
        requireView().findViewById<TableView>(R.id.zoneStatusTableView).adapter = zoneStatusTableViewAdapter
        // Item animators are removed from all three recycler views so that rows cleared and
        // re-added on each update replace each other without animation.
        requireView().findViewById<TableView>(R.id.zoneStatusTableView).cellRecyclerView.itemAnimator = null
        requireView().findViewById<TableView>(R.id.zoneStatusTableView).columnHeaderRecyclerView.itemAnimator = null
        requireView().findViewById<TableView>(R.id.zoneStatusTableView).rowHeaderRecyclerView.itemAnimator = null
        requireView().findViewById<TableView>(R.id.zoneStatusTableView).tableViewListener = Iz2ZoneStatusTableViewListener()

        zoneStatusTableViewAdapter.setColumnHeaderItems(viewModel.columnNames)

        viewModel.getZoneStatusData().observe(viewLifecycleOwner, Observer { zoneStatusData ->
            val spinnerView = requireView().findViewById<SwipeRefreshLayout> (R.id.zoneStatusSwipeRefreshLayout)
            // Cleared for every value, null included, so the spinner started by the refresh item
            // stops once the data comes in.
            spinnerView.isRefreshing = false

            // A null value leaves the rows already shown in place.
            if(zoneStatusData != null) {
                try{
                    // This removes every row currently shown, whatever the new row count is.
                    // Exceptions are ignored so that the rows below are still added.
                    zoneStatusTableViewAdapter.removeRowRange(0, zoneStatusTableViewAdapter.rowHeaderRecyclerViewAdapter.itemCount)
                } catch (e: Exception){}
                // Each row name is paired with the cell list at the same index, so three names
                // give rows 0, 1 and 2 with dataCells[0], [1] and [2]; a dataCells list shorter
                // than rowNames throws here.
                zoneStatusData.rowNames.forEachIndexed { index: Int, rowName: RowHeader ->
                    zoneStatusTableViewAdapter.addRow(index, rowName, zoneStatusData.dataCells[index])
                }
            }
        })
    }

    private fun setupScreenDisabledOverlay(){
        val topLevelViewGroup = requireView().findViewById<ConstraintLayout>(R.id.zoneStatusConstraintLayout)
        val overlay = ScreenDisabledOverlay(topLevelViewGroup, true)
        setScreenDisabledOverlay(overlay)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_config_screen, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Handle REFRESH BUTTON
        if(item.itemId == R.id.menu_opt_config_screen_refresh){
            val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.zoneStatusSwipeRefreshLayout)
            // Only the spinner is started here; the observer in onViewCreated switches it off when
            // the next value arrives.
            refreshLayout.isRefreshing = true
        }
        // The parent's result is returned for every item, so this handler never marks the item as
        // consumed itself.
        return super.onOptionsItemSelected(item)
    }
}
