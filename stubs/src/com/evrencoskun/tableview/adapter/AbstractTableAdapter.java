// Stand-in for the TableView library (not served by any registry): holds a table's column headers,
// row headers and rows of cells, and feeds them to the RecyclerViews of the TableView it is set on
// through the create/bind methods a subclass implements.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the column headers, row headers and cell rows in three lists and serves them through inner
 * RecyclerView adapters: one for the column headers, one for the row headers, and one with an item
 * per row, where each row holds a CellRowRecyclerViewAdapter that reads its cells by row index.
 * Each bind first calls the subclass's onBind method and then the TableView's fit method, so items
 * are sized only after setTableView has been called. addRow and removeRowRange rebind the rows
 * from the change point on and clear their fitted heights.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    /**
     * In this stub, row headers and cells are filled only through addRow. The library's adapter
     * also has setAllItems, setRowHeaderItems and setCellItems, which are absent here.
     */
    private final List<CH> columnHeaderItems = new ArrayList<>();
    private final List<RH> rowHeaderItems = new ArrayList<>();
    private final List<List<C>> cellItems = new ArrayList<>();

    private final ColumnHeaderRecyclerViewAdapter columnHeaderRecyclerViewAdapter = new ColumnHeaderRecyclerViewAdapter();
    private final RowHeaderRecyclerViewAdapter rowHeaderRecyclerViewAdapter = new RowHeaderRecyclerViewAdapter();
    private final CellRecyclerViewAdapter cellRecyclerViewAdapter = new CellRecyclerViewAdapter();
    /** The cell views of all rows are recycled through one pool. */
    private final RecyclerView.RecycledViewPool cellViewPool = new RecyclerView.RecycledViewPool();

    @Nullable
    private TableView tableView;

    @NonNull
    public abstract AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable C cellItemModel,
                                              int columnPosition, int rowPosition);

    @NonNull
    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder,
                                                      @Nullable CH columnHeaderItemModel, int columnPosition);

    @NonNull
    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder,
                                                   @Nullable RH rowHeaderItemModel, int rowPosition);

    @Nullable
    public abstract View onCreateCornerView(@NonNull ViewGroup parent);

    public abstract int getColumnHeaderItemViewType(int columnPosition);

    public abstract int getRowHeaderItemViewType(int rowPosition);

    public abstract int getCellItemViewType(int columnPosition);

    /** Called by {@link TableView#setAdapter}. */
    public void setTableView(@NonNull TableView tableView) {
        this.tableView = tableView;
    }

    @NonNull
    public RecyclerView.Adapter<AbstractViewHolder> getColumnHeaderRecyclerViewAdapter() {
        return columnHeaderRecyclerViewAdapter;
    }

    @NonNull
    public RecyclerView.Adapter<AbstractViewHolder> getRowHeaderRecyclerViewAdapter() {
        return rowHeaderRecyclerViewAdapter;
    }

    @NonNull
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getCellRecyclerViewAdapter() {
        return cellRecyclerViewAdapter;
    }

    /**
     * Replaces the column headers; a null list is ignored. The column widths are measured again
     * from the new headers and the cells.
     */
    public void setColumnHeaderItems(@Nullable List<CH> columnHeaderItems) {
        if (columnHeaderItems == null) return;
        this.columnHeaderItems.clear();
        this.columnHeaderItems.addAll(columnHeaderItems);
        if (tableView != null) tableView.clearColumnWidths();
        columnHeaderRecyclerViewAdapter.notifyDataSetChanged();
        cellRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Inserts a row at [rowPosition]. A null row header or a null cell list is not added, so a
     * table whose rows are all added without headers has an empty row header column.
     */
    public void addRow(int rowPosition, @Nullable RH rowHeaderItem, @Nullable List<C> cellItems) {
        if (cellItems != null) {
            this.cellItems.add(rowPosition, new ArrayList<>(cellItems));
            cellRecyclerViewAdapter.notifyItemInserted(rowPosition);
            rowsMoved(cellRecyclerViewAdapter, this.cellItems.size(), rowPosition + 1);
        }
        if (rowHeaderItem != null) {
            rowHeaderItems.add(rowPosition, rowHeaderItem);
            rowHeaderRecyclerViewAdapter.notifyItemInserted(rowPosition);
            rowsMoved(rowHeaderRecyclerViewAdapter, rowHeaderItems.size(), rowPosition + 1);
        }
        if (tableView != null) tableView.clearRowHeights(rowPosition);
    }

    /**
     * Removes [itemCount] rows from [rowPositionStart], first from the cells and then from the row
     * headers. Throws IndexOutOfBoundsException, leaving that part as it was, when the cells or the
     * row headers hold fewer rows.
     */
    public void removeRowRange(int rowPositionStart, int itemCount) {
        if (tableView != null) tableView.clearRowHeights(rowPositionStart);
        removeRange(cellItems, rowPositionStart, itemCount);
        cellRecyclerViewAdapter.notifyItemRangeRemoved(rowPositionStart, itemCount);
        rowsMoved(cellRecyclerViewAdapter, cellItems.size(), rowPositionStart);
        removeRange(rowHeaderItems, rowPositionStart, itemCount);
        rowHeaderRecyclerViewAdapter.notifyItemRangeRemoved(rowPositionStart, itemCount);
        rowsMoved(rowHeaderRecyclerViewAdapter, rowHeaderItems.size(), rowPositionStart);
    }

    private static void removeRange(List<?> list, int start, int count) {
        if (start < 0 || count < 0 || start + count > list.size()) {
            throw new IndexOutOfBoundsException("Rows " + start + ".." + (start + count - 1)
                    + " requested, " + list.size() + " present");
        }
        list.subList(start, start + count).clear();
    }

    /** Rows from [from] on have new positions: bind them again so their heights are fitted anew. */
    private static void rowsMoved(RecyclerView.Adapter<?> adapter, int size, int from) {
        if (from < size) adapter.notifyItemRangeChanged(from, size - from);
    }

    private class ColumnHeaderRecyclerViewAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return columnHeaderItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getColumnHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateColumnHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            onBindColumnHeaderViewHolder(holder, columnHeaderItems.get(position), position);
            if (tableView != null) tableView.fitColumnHeader(holder.itemView, position);
        }
    }

    private class RowHeaderRecyclerViewAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return rowHeaderItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getRowHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateRowHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            onBindRowHeaderViewHolder(holder, rowHeaderItems.get(position), position);
            if (tableView != null) tableView.fitRowHeader(holder.itemView, position);
        }
    }

    /** One item per row: a horizontal RecyclerView holding that row's cells. */
    private class CellRecyclerViewAdapter extends RecyclerView.Adapter<CellRowViewHolder> {
        @Override
        public int getItemCount() {
            return cellItems.size();
        }

        @NonNull
        @Override
        public CellRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView rowRecyclerView = new RecyclerView(parent.getContext());
            rowRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowRecyclerView.setLayoutManager(
                    new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rowRecyclerView.setRecycledViewPool(cellViewPool);
            CellRowRecyclerViewAdapter rowAdapter = new CellRowRecyclerViewAdapter();
            rowRecyclerView.setAdapter(rowAdapter);
            if (tableView != null) tableView.setUpCellRow(rowRecyclerView);
            return new CellRowViewHolder(rowRecyclerView, rowAdapter);
        }

        @Override
        public void onBindViewHolder(@NonNull CellRowViewHolder holder, int position) {
            holder.rowAdapter.setRow(position);
            if (tableView != null) tableView.alignCellRow((RecyclerView) holder.itemView);
        }
    }

    private class CellRowViewHolder extends RecyclerView.ViewHolder {
        final CellRowRecyclerViewAdapter rowAdapter;

        CellRowViewHolder(RecyclerView rowRecyclerView, CellRowRecyclerViewAdapter rowAdapter) {
            super(rowRecyclerView);
            this.rowAdapter = rowAdapter;
        }
    }

    /** The cells of one row. */
    private class CellRowRecyclerViewAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        private int row = RecyclerView.NO_POSITION;

        void setRow(int row) {
            this.row = row;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return row == RecyclerView.NO_POSITION || row >= cellItems.size() ? 0 : cellItems.get(row).size();
        }

        @Override
        public int getItemViewType(int position) {
            return getCellItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            onBindCellViewHolder(holder, cellItems.get(row).get(position), position, row);
            if (tableView != null) tableView.fitCell(holder.itemView, position, row);
        }
    }
}
