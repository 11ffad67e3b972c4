/*
 * Receives the table's taps and long presses on cells, column headers and row headers, and does
 * nothing with any of them. Attaching it changes nothing when the table is touched.
 */
package com.lanrevel.auroratools.ui.hehrtable.tableview

import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.listener.ITableViewListener

class HeHrTableViewListener : ITableViewListener {
    /**
     * Each callback gets the touched view holder and its position, and none of them reads either.
     */
    override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row : Int) {
    }

    override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row : Int) {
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
