/*
 * Shows AOI report entries in a RecyclerView, one row per entry with a name, an entry time and an
 * exit time. onCreateViewHolder inflates the row layout and wraps it in MyGridViewHolder, whose
 * constructor binds the three text views. onBindViewHolder then fills those views from the entry
 * at the given position, showing "N/A" where a value is missing. The list given to the constructor
 * is kept as is, and its size gives the row count.
 */
package com.ralrerel.iocl.adapter.telematics.reports.aoi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.aoireports.AOIReports;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class AOIReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AOIReports> aoiReports;
    private Context mContext;


    public AOIReportsAdapter(Context context, List<AOIReports> aoiReports){
        this.mContext = context;
        this.aoiReports = aoiReports;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aoi_list_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns nothing but MyGridViewHolder.
        MyGridViewHolder myGridViewHolder = (MyGridViewHolder) holder;
        try {
            if (aoiReports.get(position).getAoiName() != null) {
                myGridViewHolder.mAOINAME.setText(aoiReports.get(position).getAoiName());
            } else {
                myGridViewHolder.mAOINAME.setText("N/A");
            }

            // A time is parsed only when it is present and is not "N/A" in any letter case;
            // otherwise the field reads "N/A". Unlike the day-wise and halt adapters, there is no
            // inner catch here, so a non-numeric time makes parseLong throw into the outer catch.
            if (aoiReports.get(position).getAoiInTime() != null && !aoiReports.get(position).getAoiInTime().equalsIgnoreCase("N/A")) {
                myGridViewHolder.mAOIIN.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(aoiReports.get(position).getAoiInTime())));
            } else {
                myGridViewHolder.mAOIIN.setText("N/A");
            }

            if (aoiReports.get(position).getAoiOutTime() != null && !aoiReports.get(position).getAoiOutTime().equalsIgnoreCase("N/A")) {
                myGridViewHolder.mAOIOUT.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(aoiReports.get(position).getAoiOutTime())));
            } else {
                myGridViewHolder.mAOIOUT.setText("N/A");
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since the count is read straight from it.
        return aoiReports.size();
    }

    /**
     * mView keeps the row's root view next to the bound text views.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.aoi_name)
        TextView mAOINAME;
        @BindView(R.id.aoi_in)
        TextView mAOIIN;
        @BindView(R.id.aoi_out)
        TextView mAOIOUT;

        public MyGridViewHolder(View view) {
            super(view);
            // bind fills the @BindView fields before the holder is handed to onBindViewHolder.
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
