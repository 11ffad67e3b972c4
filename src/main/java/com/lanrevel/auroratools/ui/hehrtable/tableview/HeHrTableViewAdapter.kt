/*
 * Supplies the views for a TableView whose column headers, row headers and cells are ColumnHeader,
 * RowHeader and Cell models. Each of these three regions inflates its own layout into its own
 * holder class, and the corner inflates a fourth layout. The library calls an onCreate method to
 * build a holder, then the matching onBind method to put one model's data into that holder's
 * TextView. Every view-type getter returns 0, so each region has a single holder kind, which the
 * casts in the bind methods rely on.
 */
package com.lanrevel.auroratools.ui.hehrtable.tableview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.hehrtable.tableview.model.Cell
import com.lanrevel.auroratools.ui.hehrtable.tableview.model.ColumnHeader
import com.lanrevel.auroratools.ui.hehrtable.tableview.model.RowHeader

class HeHrTableViewAdapter : AbstractTableAdapter<ColumnHeader, RowHeader, Cell>() {

    /**
     * Finds its TextView once, when the holder is built, so binding does not search the view tree
     * again.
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

    override fun onCreateCellViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbstractViewHolder {
        // Passes the parent so layout params are made, but does not attach, since the table adds
        // the view itself.
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.table_view_cell_layout,
            parent,
            false,
        )

        return MyCellViewHolder(layout)
    }

    /**
     * Casts both the holder and the model, so a null model throws. The model's data must be a
     * CharSequence or null, or the cast fails.
     */
    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Cell?,
        columnPosition: Int,
        rowPosition: Int,
    ) {
        (holder as MyCellViewHolder).cellTextView.text = (cellItemModel as Cell).data as CharSequence?
        val layoutParams = holder.itemView.layoutParams
        // Set on every bind because holders are reused, and a recycled cell must size to its new
        // text.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Asks for a new layout pass so the changed width takes effect.
        holder.cellTextView.requestLayout()
    }

    override fun onCreateColumnHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.table_view_column_header_layout,
            parent,
            false,
        )

        return MyColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: ColumnHeader?,
        columnPosition: Int,
    ) {
        (holder as MyColumnHeaderViewHolder).columnHeaderTextView.text =
            (columnHeaderItemModel as ColumnHeader).data as CharSequence?
        holder.columnHeaderTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // As with cells, a reused header must size itself to its new title.
        holder.columnHeaderTextView.requestLayout()
    }

    override fun onCreateRowHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.table_view_row_header_layout,
            parent,
            false,
        )

        return MyRowHeaderViewHolder(layout)
    }

    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: RowHeader?,
        rowPosition: Int,
    ) {
        (holder as MyRowHeaderViewHolder).rowHeaderTextview.text =
            (rowHeaderItemModel as RowHeader).data as CharSequence?
    }

    /**
     * Nothing is bound into this view, so it shows only what its layout holds.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.table_view_corner_layout,
            parent,
            false,
        )

        return layout
    }

    override fun getColumnHeaderItemViewType(columnPosition: Int): Int {
        return 0
    }

    override fun getRowHeaderItemViewType(rowPosition: Int): Int {
        return 0
    }

    override fun getCellItemViewType(columnPosition: Int): Int {
        return 0
    }
}
