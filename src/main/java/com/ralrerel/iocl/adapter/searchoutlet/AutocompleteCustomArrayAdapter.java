/*
 * Shows each string of the given list as a row for an autocomplete drop-down. The row layout is
 * inflated only when Android passes no view to reuse. The row's textViewItem gets the string at
 * that position, and its text size is chosen from the screen's horizontal dpi scaled by density.
 */
package com.ralrerel.iocl.adapter.searchoutlet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrerel.iocl.R;

import java.util.List;

public class AutocompleteCustomArrayAdapter extends ArrayAdapter<String> {

    Context mContext;
    int layoutResourceId;
    List<String> data = null;

    public AutocompleteCustomArrayAdapter(Context mContext, int layoutResourceId, List<String> data) {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            try {
                if(convertView==null){//this is a view not yet used and should be inflated from a layout
                    LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                    convertView = layoutInflater.inflate(layoutResourceId, parent, false);
                }
                String item = data.get(position);

                TextView textViewItem = convertView.findViewById(R.id.textViewItem);

                textViewItem.setText(item);



                // Horizontal dpi times density, rounded by adding 0.5 before the int cast; for
                // example xdpi 320 and density 2.0 give 640.5, so 640.
                int dpi = (int) (mContext.getResources().getDisplayMetrics().xdpi * getContext().getResources().getDisplayMetrics().density + 0.5f);

                // Bands: up to 400 gives 16sp, 401 to 599 gives 14sp, and 600 and above gives
                // 18sp, so the 640 example gets 18sp.
                if (dpi<=400){
                    textViewItem.setTextSize(16.0f);
                } else if(dpi>400 && dpi< 600){
                    textViewItem.setTextSize(14.0f);
                } else{
                    textViewItem.setTextSize(18.0f);
                }
            }catch (Exception e){

            }


        return convertView;

    }
}
