/*
 * Supplies TableView with the views for the zone status table, inflating one layout each for
 * cells, column headers, row headers and the corner, and writing each model's data text into them.
 * The library calls the create methods to make holders and the bind methods with each model and
 * its position. The casts assume the models are this package's Cell, ColumnHeader and RowHeader
 * types and the holders are the ones created here. Each view type method returns 0, so every part
 * of the table uses a single holder kind.
 */
package com.lanrevel.auroratools.ui.intellizone2.config.tableview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.Cell
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.ColumnHeader
import com.lanrevel.auroratools.ui.intellizone2.config.tableview.model.RowHeader

class Iz2ZoneStatusTableViewAdapter : AbstractTableAdapter<ColumnHeader, RowHeader, Cell>() {

    override fun onCreateCellViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        // Inflating with attachToRoot false leaves attaching the view to the RecyclerView that
        // TableView uses.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_cell_layout, parent, false)
        return MyCellViewHolder(layout)
    }

    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Cell?,
        columnPosition: Int,
        rowPosition: Int
    ) {
        // A null model makes this cast throw, so the data set must not contain null cells.
        val cell = cellItemModel as Cell
        val viewHolder = holder as MyCellViewHolder
        viewHolder.cellTextView.text = cell.data
        // The width is reset to wrap content on every bind so a recycled view resizes to its new
        // text, and requestLayout makes the change take effect.
        viewHolder.itemView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.cellTextView.requestLayout()
    }

    override fun onCreateColumnHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_column_header_layout, parent, false)
        return MyColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: ColumnHeader?,
        columnPosition: Int
    ) {
        val columnHeader = columnHeaderItemModel as ColumnHeader
        val columnHeaderViewHolder = holder as MyColumnHeaderViewHolder
        columnHeaderViewHolder.columnHeaderTextView.text = columnHeader.data
        columnHeaderViewHolder.columnHeaderTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        columnHeaderViewHolder.columnHeaderTextView.requestLayout()
    }

    override fun onCreateRowHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_row_header_layout, parent, false)
        return MyRowHeaderViewHolder(layout)
    }

    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: RowHeader?,
        rowPosition: Int
    ) {
        val rowHeader = rowHeaderItemModel as RowHeader
        val rowHeaderViewHolder = holder as MyRowHeaderViewHolder
        // Unlike cells and column headers, row headers keep the width set in their inflated
        // layout.
        rowHeaderViewHolder.rowHeaderTextview.text = rowHeader.data
    }

    /**
     * The corner view is inflated with no data bound to it.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.table_view_corner_layout, parent, false)
        return layout
    }

    override fun getCellItemViewType(columnPosition: Int): Int {
        return 0
    }

    override fun getColumnHeaderItemViewType(columnPosition: Int): Int {
        return 0
    }

    override fun getRowHeaderItemViewType(rowPosition: Int): Int {
        return 0
    }

    /**
     * Looks up the text view once per holder so that later binds don't search the view tree again.
     */
    inner class MyCellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val cellTextView: TextView

        init {
            cellTextView = itemView.findViewById(R.id.cell_data)
        }
    }

    inner class MyColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val columnHeaderTextView: TextView

        init {
            columnHeaderTextView = itemView.findViewById(R.id.column_header_textView)
        }
    }

    inner class MyRowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val rowHeaderTextview: TextView

        init {
            rowHeaderTextview = itemView.findViewById(R.id.row_header_textview)
        }
    }
}
