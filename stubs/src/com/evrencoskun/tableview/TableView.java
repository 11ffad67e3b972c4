// Stand-in for the TableView library (not served by any registry): a table made of four real
// RecyclerViews, a corner view, a horizontal column header, a vertical row header and a vertical
// list of rows whose cells sit in horizontal RecyclerViews. Each column is as wide as its widest
// header or cell and each row as high as its highest cell or header; the rows scroll sideways
// together with the column header, and the row header scrolls up and down with the rows.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.listener.ITableViewListener;

/**
 * Builds its four panes in the constructor and takes data only through setAdapter. The adapter
 * reports every bound item to fitColumnHeader, fitRowHeader or fitCell, which keep the largest
 * measured width per column and height per row; any growth posts a single refitAttachedViews pass
 * that resizes the items already on screen. Horizontal scrolls of the column header or any row are
 * repeated on the others, and vertical scrolls between the row header and the rows, with
 * syncingScroll stopping those scrollBy calls from echoing back. Taps and long presses on items
 * reach the ITableViewListener through dispatchTouch.
 */
public class TableView extends FrameLayout {
    private static final int DEFAULT_ROW_HEADER_WIDTH_DP = 55;
    private static final int DEFAULT_COLUMN_HEADER_HEIGHT_DP = 30;

    private final FrameLayout cornerContainer;
    private final RecyclerView columnHeaderRecyclerView;
    private final RecyclerView rowHeaderRecyclerView;
    private final RecyclerView cellRecyclerView;

    private final SparseIntArray columnWidths = new SparseIntArray();
    private final SparseIntArray rowHeights = new SparseIntArray();

    private int rowHeaderWidth;
    private final int columnHeaderHeight;

    @Nullable
    private AbstractTableAdapter<?, ?, ?> adapter;
    @Nullable
    private ITableViewListener tableViewListener;

    private boolean syncingScroll;
    private boolean refitPending;
    private final Runnable refit = this::refitAttachedViews;

    /** Scrolls the column header and every row sideways by what the scrolled one moved. */
    private final RecyclerView.OnScrollListener horizontalScrollSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncingScroll || dx == 0) return;
            syncingScroll = true;
            try {
                if (recyclerView != columnHeaderRecyclerView) columnHeaderRecyclerView.scrollBy(dx, 0);
                for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
                    View row = cellRecyclerView.getChildAt(i);
                    if (row != recyclerView) row.scrollBy(dx, 0);
                }
            } finally {
                syncingScroll = false;
            }
        }
    };

    /** Keeps the row header and the rows at the same vertical offset. */
    private final RecyclerView.OnScrollListener verticalScrollSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncingScroll || dy == 0) return;
            syncingScroll = true;
            try {
                (recyclerView == cellRecyclerView ? rowHeaderRecyclerView : cellRecyclerView).scrollBy(0, dy);
            } finally {
                syncingScroll = false;
            }
        }
    };

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes in attrs go to FrameLayout only. The library's TableView also reads its
     * own attributes, such as the row header width, the column header height and the separators;
     * this stub ignores them and always starts at the fixed 55 dp and 30 dp.
     */
    public TableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        rowHeaderWidth = Math.round(DEFAULT_ROW_HEADER_WIDTH_DP * density);
        columnHeaderHeight = Math.round(DEFAULT_COLUMN_HEADER_HEIGHT_DP * density);

        cornerContainer = new FrameLayout(context);
        addView(cornerContainer, new LayoutParams(rowHeaderWidth, columnHeaderHeight));

        columnHeaderRecyclerView = new RecyclerView(context);
        columnHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        columnHeaderRecyclerView.addOnScrollListener(horizontalScrollSync);
        columnHeaderRecyclerView.addOnItemTouchListener(new ItemTouchListener(columnHeaderRecyclerView));
        LayoutParams columnHeaderParams = new LayoutParams(LayoutParams.MATCH_PARENT, columnHeaderHeight);
        columnHeaderParams.leftMargin = rowHeaderWidth;
        addView(columnHeaderRecyclerView, columnHeaderParams);

        rowHeaderRecyclerView = new RecyclerView(context);
        rowHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rowHeaderRecyclerView.addOnScrollListener(verticalScrollSync);
        rowHeaderRecyclerView.addOnItemTouchListener(new ItemTouchListener(rowHeaderRecyclerView));
        LayoutParams rowHeaderParams = new LayoutParams(rowHeaderWidth, LayoutParams.MATCH_PARENT);
        rowHeaderParams.topMargin = columnHeaderHeight;
        addView(rowHeaderRecyclerView, rowHeaderParams);

        cellRecyclerView = new RecyclerView(context);
        cellRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cellRecyclerView.addOnScrollListener(verticalScrollSync);
        LayoutParams cellParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cellParams.leftMargin = rowHeaderWidth;
        cellParams.topMargin = columnHeaderHeight;
        addView(cellRecyclerView, cellParams);
    }

    @Nullable
    public AbstractTableAdapter<?, ?, ?> getAdapter() {
        return adapter;
    }

    public void setAdapter(@Nullable AbstractTableAdapter<?, ?, ?> tableAdapter) {
        adapter = tableAdapter;
        cornerContainer.removeAllViews();
        columnWidths.clear();
        rowHeights.clear();
        if (tableAdapter == null) {
            columnHeaderRecyclerView.setAdapter(null);
            rowHeaderRecyclerView.setAdapter(null);
            cellRecyclerView.setAdapter(null);
            return;
        }
        tableAdapter.setTableView(this);
        columnHeaderRecyclerView.setAdapter(tableAdapter.getColumnHeaderRecyclerViewAdapter());
        rowHeaderRecyclerView.setAdapter(tableAdapter.getRowHeaderRecyclerViewAdapter());
        cellRecyclerView.setAdapter(tableAdapter.getCellRecyclerViewAdapter());
        View corner = tableAdapter.onCreateCornerView(cornerContainer);
        if (corner != null) {
            cornerContainer.addView(corner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Nullable
    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }

    public void setTableViewListener(@Nullable ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    @NonNull
    public RecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    @NonNull
    public RecyclerView getColumnHeaderRecyclerView() {
        return columnHeaderRecyclerView;
    }

    @NonNull
    public RecyclerView getRowHeaderRecyclerView() {
        return rowHeaderRecyclerView;
    }

    public int getRowHeaderWidth() {
        return rowHeaderWidth;
    }

    /** Width in pixels of the row header column and the corner; 0 hides both. */
    public void setRowHeaderWidth(int rowHeaderWidth) {
        this.rowHeaderWidth = rowHeaderWidth;
        cornerContainer.getLayoutParams().width = rowHeaderWidth;
        rowHeaderRecyclerView.getLayoutParams().width = rowHeaderWidth;
        ((LayoutParams) columnHeaderRecyclerView.getLayoutParams()).leftMargin = rowHeaderWidth;
        ((LayoutParams) cellRecyclerView.getLayoutParams()).leftMargin = rowHeaderWidth;
        requestLayout();
    }

    // The members below are called by AbstractTableAdapter as it creates and binds the items.

    public void clearColumnWidths() {
        columnWidths.clear();
    }

    /** Forgets the fitted heights of the rows from [fromRow] on, whose positions change. */
    public void clearRowHeights(int fromRow) {
        for (int i = rowHeights.size() - 1; i >= 0; i--) {
            if (rowHeights.keyAt(i) >= fromRow) rowHeights.removeAt(i);
        }
    }

    public void fitColumnHeader(@NonNull View itemView, int column) {
        itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        itemView.getLayoutParams().width = fittedWidth(column, itemView.getMeasuredWidth());
    }

    public void fitRowHeader(@NonNull View itemView, int row) {
        itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        itemView.getLayoutParams().height = fittedHeight(row, itemView.getMeasuredHeight());
    }

    public void fitCell(@NonNull View itemView, int column, int row) {
        itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = fittedWidth(column, itemView.getMeasuredWidth());
        params.height = fittedHeight(row, itemView.getMeasuredHeight());
    }

    /** Makes a new row scroll with the others. */
    public void setUpCellRow(@NonNull RecyclerView rowRecyclerView) {
        rowRecyclerView.addOnScrollListener(horizontalScrollSync);
        rowRecyclerView.addOnItemTouchListener(new ItemTouchListener(rowRecyclerView));
    }

    /** Scrolls a row just bound to where the column header is scrolled. */
    public void alignCellRow(@NonNull RecyclerView rowRecyclerView) {
        LinearLayoutManager headerLayout = (LinearLayoutManager) columnHeaderRecyclerView.getLayoutManager();
        LinearLayoutManager rowLayout = (LinearLayoutManager) rowRecyclerView.getLayoutManager();
        if (headerLayout == null || rowLayout == null) return;
        int first = headerLayout.findFirstVisibleItemPosition();
        View firstView = first == RecyclerView.NO_POSITION ? null : headerLayout.findViewByPosition(first);
        if (firstView == null) {
            rowLayout.scrollToPositionWithOffset(0, 0);
        } else {
            rowLayout.scrollToPositionWithOffset(first, firstView.getLeft());
        }
    }

    private int fittedWidth(int column, int measuredWidth) {
        int width = columnWidths.get(column);
        if (measuredWidth > width) {
            width = measuredWidth;
            columnWidths.put(column, width);
            scheduleRefit();
        }
        return width;
    }

    private int fittedHeight(int row, int measuredHeight) {
        int height = rowHeights.get(row);
        if (measuredHeight > height) {
            height = measuredHeight;
            rowHeights.put(row, height);
            scheduleRefit();
        }
        return height;
    }

    /** A column or row grew: the items already shown get the new size once the current pass ends. */
    private void scheduleRefit() {
        if (refitPending) return;
        refitPending = true;
        post(refit);
    }

    private void refitAttachedViews() {
        refitPending = false;
        for (int i = 0; i < columnHeaderRecyclerView.getChildCount(); i++) {
            View header = columnHeaderRecyclerView.getChildAt(i);
            resize(header, columnWidths.get(columnHeaderRecyclerView.getChildAdapterPosition(header)), 0);
        }
        for (int i = 0; i < rowHeaderRecyclerView.getChildCount(); i++) {
            View header = rowHeaderRecyclerView.getChildAt(i);
            resize(header, 0, rowHeights.get(rowHeaderRecyclerView.getChildAdapterPosition(header)));
        }
        for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
            RecyclerView row = (RecyclerView) cellRecyclerView.getChildAt(i);
            int rowHeight = rowHeights.get(cellRecyclerView.getChildAdapterPosition(row));
            for (int j = 0; j < row.getChildCount(); j++) {
                View cell = row.getChildAt(j);
                resize(cell, columnWidths.get(row.getChildAdapterPosition(cell)), rowHeight);
            }
        }
    }

    /** Sets the sizes that are above 0 and differ from the view's. */
    private static void resize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        boolean changed = false;
        if (width > 0 && params.width != width) {
            params.width = width;
            changed = true;
        }
        if (height > 0 && params.height != height) {
            params.height = height;
            changed = true;
        }
        if (changed) view.setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refit);
        refitPending = false;
        super.onDetachedFromWindow();
    }

    /** Reports taps and long presses on the items of one of the table's RecyclerViews. */
    private final class ItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        private final GestureDetector gestureDetector;

        ItemTouchListener(final RecyclerView recyclerView) {
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    return dispatchTouch(recyclerView, e, false);
                }

                @Override
                public void onLongPress(@NonNull MotionEvent e) {
                    dispatchTouch(recyclerView, e, true);
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            return false;
        }
    }

    /**
     * Only single taps and long presses are reported, and nothing is selected or highlighted. The
     * library's TableView also reports double taps and marks the selected cell, row or column.
     */
    private boolean dispatchTouch(RecyclerView recyclerView, MotionEvent e, boolean longPress) {
        ITableViewListener listener = tableViewListener;
        if (listener == null) return false;
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) return false;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return false;
        if (recyclerView == columnHeaderRecyclerView) {
            if (longPress) listener.onColumnHeaderLongPressed(holder, position);
            else listener.onColumnHeaderClicked(holder, position);
        } else if (recyclerView == rowHeaderRecyclerView) {
            if (longPress) listener.onRowHeaderLongPressed(holder, position);
            else listener.onRowHeaderClicked(holder, position);
        } else {
            int row = cellRecyclerView.getChildAdapterPosition(recyclerView);
            if (row == RecyclerView.NO_POSITION) return false;
            if (longPress) listener.onCellLongPressed(holder, position, row);
            else listener.onCellClicked(holder, position, row);
        }
        return true;
    }
}
