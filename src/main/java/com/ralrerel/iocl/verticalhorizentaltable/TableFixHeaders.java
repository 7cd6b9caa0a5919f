package com.ralrerel.iocl.verticalhorizentaltable;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralrerel.iocl.verticalhorizentaltable.adapters.TableAdapter;

/**
 * A table whose first row and first column stay in place while the body scrolls both ways. The
 * adapter addresses the corner as (-1, -1), the column headers as (-1, c), the row headers as
 * (r, -1) and the body as (r, c); it gives every column width and row height in pixels.
 * Every cell view is made once per data set (the tables here are a month of days by a few
 * vehicles); views of an older data set go back to the Recycler and are handed to the adapter again.
 */
public class TableFixHeaders extends ViewGroup {
    private TableAdapter adapter;
    /** Spare views of the current adapter, by view type; null without an adapter. */
    private Recycler recycler;
    private View[][] cells = new View[0][0];
    private int[][] types = new int[0][0];
    private int scrollX;
    private int scrollY;
    private float lastX;
    private float lastY;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public TableFixHeaders(Context context) {
        super(context);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        // the views of the previous adapter do not fit the new one
        removeAllViews();
        cells = new View[0][0];
        types = new int[0][0];
        this.adapter = adapter;
        this.recycler = adapter == null ? null : new Recycler(adapter.getViewTypeCount());
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollX = 0;
        scrollY = 0;
        rebuild();
    }

    private void rebuild() {
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                if (types[r][c] != TableAdapter.IGNORE_ITEM_VIEW_TYPE) recycler.addRecycledView(cells[r][c], types[r][c]);
            }
        }
        removeAllViews();
        cells = new View[0][0];
        types = new int[0][0];
        if (adapter != null) {
            int rows = adapter.getRowCount() + 1;
            int columns = adapter.getColumnCount() + 1;
            View[][] views = new View[rows][columns];
            int[][] viewTypes = new int[rows][columns];
            // body first, then the headers, then the corner, so the fixed cells are drawn on top
            for (int r = 1; r < rows; r++) {
                for (int c = 1; c < columns; c++) {
                    makeView(views, viewTypes, r, c);
                }
            }
            for (int c = 1; c < columns; c++) {
                makeView(views, viewTypes, 0, c);
            }
            for (int r = 1; r < rows; r++) {
                makeView(views, viewTypes, r, 0);
            }
            makeView(views, viewTypes, 0, 0);
            cells = views;
            types = viewTypes;
        }
        requestLayout();
        invalidate();
    }

    /** The view of table cell [r][c], that is the adapter's cell (r - 1, c - 1). */
    private void makeView(View[][] views, int[][] viewTypes, int r, int c) {
        int type = adapter.getItemViewType(r - 1, c - 1);
        View recycled = type == TableAdapter.IGNORE_ITEM_VIEW_TYPE ? null : recycler.getRecycledView(type);
        View view = adapter.getView(r - 1, c - 1, recycled, this);
        views[r][c] = view;
        viewTypes[r][c] = type;
        addView(view);
    }

    private int tableWidth() {
        int w = 0;
        if (adapter != null) {
            for (int c = -1; c < adapter.getColumnCount(); c++) {
                w += adapter.getWidth(c);
            }
        }
        return w;
    }

    private int tableHeight() {
        int h = 0;
        if (adapter != null) {
            for (int r = -1; r < adapter.getRowCount(); r++) {
                h += adapter.getHeight(r);
            }
        }
        return h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                View v = cells[r][c];
                v.measure(MeasureSpec.makeMeasureSpec(adapter.getWidth(c - 1), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(adapter.getHeight(r - 1), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(tableWidth(), widthMeasureSpec), resolveSize(tableHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        clampScroll();
        int top = 0;
        for (int row = 0; row < cells.length; row++) {
            int left = 0;
            int height = adapter.getHeight(row - 1);
            for (int col = 0; col < cells[row].length; col++) {
                int width = adapter.getWidth(col - 1);
                int x = col == 0 ? 0 : left - scrollX;
                int y = row == 0 ? 0 : top - scrollY;
                cells[row][col].layout(x, y, x + width, y + height);
                left += width;
            }
            top += height;
        }
    }

    private void clampScroll() {
        scrollX = Math.max(0, Math.min(scrollX, tableWidth() - getWidth()));
        scrollY = Math.max(0, Math.min(scrollY, tableHeight() - getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollX += (int) (lastX - event.getX());
                scrollY += (int) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                requestLayout();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
