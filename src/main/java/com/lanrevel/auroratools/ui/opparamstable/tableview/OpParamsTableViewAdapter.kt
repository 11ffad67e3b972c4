/*
 * TableView calls the create methods to inflate a holder for the cell area, the column header and
 * the row header, and the bind methods to write each model's data text into that holder. The
 * view-type methods return 0 everywhere, so any holder of a region can be reused for any position
 * in it. Cells and column headers are reset to wrap their text on each bind.
 */
package com.lanrevel.auroratools.ui.opparamstable.tableview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.opparamstable.tableview.model.Cell
import com.lanrevel.auroratools.ui.opparamstable.tableview.model.ColumnHeader
import com.lanrevel.auroratools.ui.opparamstable.tableview.model.RowHeader

/**
 * Binds the operating parameters table's headers and cells into the TableView, with one view type
 * for each kind of item.
 */
class OpParamsTableViewAdapter : AbstractTableAdapter<ColumnHeader, RowHeader, Cell>() {

    /**
     * Each holder looks up its text view once, when the holder is created.
     */
    inner class MyCellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val cellTextView: TextView = itemView.findViewById(R.id.cell_data)
    }

    inner class MyColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val columnHeaderTextView: TextView = itemView.findViewById(R.id.column_header_textView)
    }

    inner class MyRowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val rowHeaderTextview: TextView = itemView.findViewById(R.id.row_header_textview)
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_cell_layout, parent, false)
        return MyCellViewHolder(layout)
    }

    /**
     * TableView passes the cell's model with its column and row position; only the model's data is
     * used.
     */
    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Cell?,
        columnPosition: Int,
        rowPosition: Int,
    ) {
        (holder as MyCellViewHolder).cellTextView.text = (cellItemModel as Cell).data
        // Recycled holders keep the width of their last column, so each cell is sized to its text
        // again.
        holder.itemView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Asks for a new layout pass so the reset width takes effect on a reused holder.
        holder.cellTextView.requestLayout()
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_column_header_layout, parent, false)
        return MyColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: ColumnHeader?,
        columnPosition: Int,
    ) {
        (holder as MyColumnHeaderViewHolder).columnHeaderTextView.text = (columnHeaderItemModel as ColumnHeader).data
        // Column headers get the same reset, on the text view rather than the whole item view.
        holder.columnHeaderTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.columnHeaderTextView.requestLayout()
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_row_header_layout, parent, false)
        return MyRowHeaderViewHolder(layout)
    }

    /**
     * Row headers keep the width set in their layout; only the text is replaced.
     */
    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: RowHeader?,
        rowPosition: Int,
    ) {
        (holder as MyRowHeaderViewHolder).rowHeaderTextview.text = (rowHeaderItemModel as RowHeader).data
    }

    /**
     * The corner view fills the spot where the column and row headers meet.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.table_view_corner_layout, parent, false)
    }

    /**
     * A single view type per region, so viewType in the create methods is always 0 and goes
     * unused.
     */
    override fun getColumnHeaderItemViewType(columnPosition: Int): Int = 0

    override fun getRowHeaderItemViewType(rowPosition: Int): Int = 0

    override fun getCellItemViewType(columnPosition: Int): Int = 0
}
