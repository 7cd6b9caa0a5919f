/*
 * Contract a table view uses to get row and column counts, column widths and row heights, cell
 * view types and cell views, and to register observers of data changes.
 */
package com.ralrerel.iocl.verticalhorizentaltable.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter {
    public static final int IGNORE_ITEM_VIEW_TYPE = -1;

    int getRowCount();

    int getColumnCount();

    int getWidth(int column);

    int getHeight(int row);

    int getItemViewType(int row, int column);

    int getViewTypeCount();

    View getView(int row, int column, View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);


}
