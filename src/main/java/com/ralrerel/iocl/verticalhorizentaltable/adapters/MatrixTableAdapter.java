/*
 * Adapts a 2-D array whose first row and first column hold headers for the table view. The row and
 * column counts leave the headers out, and getView reads table[row + 1][column + 1], so row or
 * column -1 addresses a header. Header cells inflate the header layout and the rest the item
 * layout. setText formats each cell's text and colour from its content and from the report name
 * the adapter was built with. Sizes are fixed dp values converted to pixels once in the
 * constructor.
 */
package com.ralrerel.iocl.verticalhorizentaltable.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

public class MatrixTableAdapter<T> extends BaseTableAdapter {

    private static final int WIDTH_DIP = 90;
    private static final int WIDTH_DIP_ITEM = 67;
    private static final int HEIGHT_DIP = 32;
    private final Context context;
    private T[][] table;
    private final int width;
    private final int width_item;
    private final int height;
    private final String actionBarName;
    String decimalPattern = "([0-9]*)\\.([0-9]*)";

    public MatrixTableAdapter(Context context, T[][] table, String actionBarName) {

        this.context = context;
        final Resources resources = context.getResources();
        this.actionBarName = actionBarName;
        // applyDimension scales dp by display density; at density 2.0, 90 dp becomes 180 px.
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP, resources.getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DIP, resources.getDisplayMetrics()));
        // Data columns are 67 dp wide for the report named by R.string.engine_hrs_report and 52 dp
        // for any other name.
        if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.engine_hrs_report))) {
            width_item = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP_ITEM, resources.getDisplayMetrics()));

        } else {
            width_item = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, resources.getDisplayMetrics()));

        }
        setInformation(table);
    }

    public void setInformation(T[][] table) {
        this.table = table;
    }

    @Override
    public int getRowCount() {
        // Subtracts the header row, so the table must have at least one row.
        return table.length - 1;
    }

    @Override
    public int getColumnCount() {
        return table[0].length - 1;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(getLayoutResource(row, column), parent, false);
        }

        // Offsets by one to skip the header row and column, so (-1, -1) reads table[0][0].
        String cellString = table[row + 1][column + 1].toString();

        setText(view, cellString);

        return view;
    }

    private void setText(View view, String cellString) {
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setTextColor(context.getResources().getColor(R.color.tab_selected_color));
        textView.setTextSize(13);
        try {
            // Keeps only the first two slash-separated parts, so "a/b/c" shows as "a/b". "a/" has
            // no second part, so the index throws and the catch shows the raw text.
            if (cellString.contains("/")) {
                textView.setText(cellString.split("/")[0] + "/" + cellString.split("/")[1]);
            } else if (cellString.contains(".") && !cellString.contains("Vehicle No.")) {
                // Minus signs are stripped before parsing. Text that is not a number throws, and
                // the catch falls back to the raw text.
                textView.setText("" + Utils.decimalRoundValue(Double.parseDouble(cellString.replace("-", ""))));
                if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.km_report))) {
                    // parseInt needs the rounded text to be a whole number; otherwise the catch
                    // resets the text to the raw cell value.
                    if (Integer.parseInt(textView.getText().toString()) < 10) {
                        textView.setTextColor(context.getResources().getColor(R.color.red_idle));
                    }
                }
            } else {
                textView.setText(cellString);
                if (actionBarName.equalsIgnoreCase(context.getResources().getString(R.string.engine_hrs_report))) {
                    if (DateUtils.showhrsLessThenOne(textView.getText().toString().trim())) {
                        textView.setTextColor(context.getResources().getColor(R.color.red_idle));
                    }
                }
            }
        } catch (Exception e) {
            textView.setText(cellString);
        }

    }

    public String getCellString(int row, int column) {
        return "Lorem (" + row + ", " + column + ")";
    }

    @Override
    public int getHeight(int row) {
        return height;
    }

    @Override
    public int getWidth(int column) {
        // Column -1, the header column, gets the wider width; every data column gets width_item.
        if (column < 0) {
            return width;
        } else if (column >= 0 && column == -1) {
            return width;
        } else {
            return width_item;
        }
    }

    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        switch (getItemViewType(row, column)) {
            case 0:
                layoutResource = R.layout.table_header;
                break;
            case 1:
                layoutResource = R.layout.table_item;
                break;
            default:
                throw new RuntimeException("wtf?");
        }
        return layoutResource;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Type 0 is a header (row -1 or column -1) and type 1 a data cell; getLayoutResource maps
        // these types to layouts.
        if (row < 0) {
            return 0;
        } else if (row >= 0 && column == -1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

}
