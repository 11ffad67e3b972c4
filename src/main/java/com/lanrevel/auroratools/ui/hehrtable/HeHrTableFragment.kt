/*
 * Shows the heat of extraction and heat of rejection tables together in a full-screen dialog.
 * onCreateView inflates the layout, gives each TableView its own adapter and listener, and then
 * observes the view model. Each value the view model delivers replaces the column headers and rows
 * of both tables. The lateinit views and adapters must be assigned before the observer is
 * attached, because the populate methods use them.
 */
package com.lanrevel.auroratools.ui.hehrtable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evrencoskun.tableview.TableView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.hehrtable.models.HeHrTable
import com.lanrevel.auroratools.ui.hehrtable.tableview.HeHrTableViewAdapter
import com.lanrevel.auroratools.ui.hehrtable.tableview.HeHrTableViewListener

class HeHrTableFragment : DialogFragment() {
    /**
     * Scoped to this fragment, so the table data lives as long as the fragment and not the
     * activity.
     */
    private val viewModel by viewModels<HeHrTableViewModel>()

    private lateinit var heTableView: TableView
    private lateinit var hrTableView: TableView
    private lateinit var dismissButton: Button
    private lateinit var heTableAdapter: HeHrTableViewAdapter
    private lateinit var hrTableAdapter: HeHrTableViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.WfiFullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size can be set here. MATCH_PARENT in both
        // directions makes the dialog fill the screen.
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setWindowAnimations(R.style.WfiDialogAnimationFade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_he_hr_table, container, false)
        heTableView = view.findViewById(R.id.dialogHeTableView)
        hrTableView = view.findViewById(R.id.dialogHrTableView)
        dismissButton = view.findViewById(R.id.dialogHeHrDismissButton)

        // Both tables and their adapters are created before the observer starts, so any value
        // delivered later finds the adapters initialized.
        setupHeatOfExtractionTable()
        setupHeatOfRejectionTable()
        setupDataObserver()
        setupDismissButton()

        return view
    }

    private fun setupDataObserver() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. A
        // null value means no data could be built, and it leaves the tables unchanged.
        viewModel.heHrTableData.observe(viewLifecycleOwner, {
            if (it != null) {
                populateHeatOfExtractionTable(it.heatOfExtractionTable)
                populateHeatOfRejectionTable(it.heatOfRejectionTable)
            }
        })
    }

    private fun setupHeatOfExtractionTable() {
        heTableAdapter = HeHrTableViewAdapter()
        heTableView.setAdapter(heTableAdapter)
        // Row headers aren't used, so hide them.
        heTableView.setRowHeaderWidth(0)
        // Turning off the item animators keeps rows from animating each time the table is
        // refilled.
        heTableView.cellRecyclerView.itemAnimator = null
        heTableView.columnHeaderRecyclerView.itemAnimator = null
        heTableView.rowHeaderRecyclerView.itemAnimator = null
        heTableView.setTableViewListener(HeHrTableViewListener())
    }

    private fun setupHeatOfRejectionTable() {
        hrTableAdapter = HeHrTableViewAdapter()
        hrTableView.setAdapter(hrTableAdapter)
        // Row headers aren't used, so hide them.
        hrTableView.setRowHeaderWidth(0)
        hrTableView.cellRecyclerView.itemAnimator = null
        hrTableView.columnHeaderRecyclerView.itemAnimator = null
        hrTableView.rowHeaderRecyclerView.itemAnimator = null
        hrTableView.setTableViewListener(HeHrTableViewListener())
    }

    private fun populateHeatOfExtractionTable(table: HeHrTable) {
        heTableAdapter.setColumnHeaderItems(table.headers)

        try {
            // Removes as many leading rows as the new table has before rows are added again. Any
            // exception from the adapter is ignored, so the add loop still runs.
            heTableAdapter.removeRowRange(0, table.rowData.size)
        } catch (_: Exception) {
        }

        // The row index serves as both the insert position and the id passed to getCellsWithId, so
        // each cell's id follows its row.
        table.rowData.forEachIndexed { row, tableRow ->
            heTableAdapter.addRow(row, null, tableRow.getCellsWithId(row))
        }
    }

    private fun populateHeatOfRejectionTable(table: HeHrTable) {
        hrTableAdapter.setColumnHeaderItems(table.headers)

        try {
            // Uses the same remove-then-add approach as the heat of extraction table, with the
            // same handling of exceptions.
            hrTableAdapter.removeRowRange(0, table.rowData.size)
        } catch (_: Exception) {
        }

        table.rowData.forEachIndexed { row, tableRow ->
            hrTableAdapter.addRow(row, null, tableRow.getCellsWithId(row))
        }
    }

    private fun setupDismissButton() {
        // Closes the whole dialog, not just this view.
        dismissButton.setOnClickListener { this.dialog?.dismiss() }
    }
}
