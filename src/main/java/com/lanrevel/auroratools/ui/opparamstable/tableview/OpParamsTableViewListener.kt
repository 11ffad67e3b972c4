/*
 * Given to the TableView as its listener, it receives taps and long presses on cells, column
 * headers and row headers with their positions, and every callback has an empty body.
 */
package com.lanrevel.auroratools.ui.opparamstable.tableview

import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.listener.ITableViewListener

/**
 * The operating parameters table is read-only: taps and long presses on it do nothing.
 */
class OpParamsTableViewListener : ITableViewListener {
    /**
     * Cell callbacks get both the column and the row; header callbacks get only their own index.
     */
    override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
    }

    override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
    }

    override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
    }

    override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
    }

    override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
    }

    override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
    }
}
