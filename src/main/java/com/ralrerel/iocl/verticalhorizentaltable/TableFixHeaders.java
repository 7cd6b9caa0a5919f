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
    private Recycler recycler;
    private View[][] cells = new View[0][0];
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
                View v = cells[r][c];
                Object type = v == null ? null : v.getTag(android.R.id.title);
                if (v != null && recycler != null && type instanceof Integer
                        && (Integer) type != TableAdapter.IGNORE_ITEM_VIEW_TYPE && (Integer) type < adapter.getViewTypeCount()) {
                    recycler.addRecycledView(v, (Integer) type);
                }
            }
        }
        removeAllViews();
        if (adapter == null) {
            cells = new View[0][0];
            requestLayout();
            return;
        }
        int rows = adapter.getRowCount() + 1;
        int columns = adapter.getColumnCount() + 1;
        cells = new View[rows][columns];
        // body first, then the headers, then the corner, so the fixed cells are drawn on top
        for (int r = 1; r < rows; r++) {
            for (int c = 1; c < columns; c++) {
                cells[r][c] = makeView(r - 1, c - 1);
            }
        }
        for (int c = 1; c < columns; c++) {
            cells[0][c] = makeView(-1, c - 1);
        }
        for (int r = 1; r < rows; r++) {
            cells[r][0] = makeView(r - 1, -1);
        }
        cells[0][0] = makeView(-1, -1);
        requestLayout();
        invalidate();
    }

    private View makeView(int row, int column) {
        int type = adapter.getItemViewType(row, column);
        View recycled = type == TableAdapter.IGNORE_ITEM_VIEW_TYPE ? null : recycler.getRecycledView(type);
        View view = adapter.getView(row, column, recycled, this);
        view.setTag(android.R.id.title, type);
        addView(view);
        return view;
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
