/*
 * Supplies a RecyclerView with one row per panic report from the list handed to the constructor,
 * kept by reference rather than copied. onCreateViewHolder inflates the aoi_list_item_view layout
 * into MyGridViewHolder, whose constructor binds its three TextViews. onBindViewHolder then fills
 * them from the report at the row's position, turning timestamp strings into text through
 * readable.
 */
package com.ralrerel.iocl.adapter.telematics.reports.panic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.panicreports.PanicReports;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class PanicReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PanicReports> panicReports;


    public PanicReportsAdapter(Context context, List<PanicReports> panicReports) {
        this.mContext = context;
        this.panicReports = panicReports;

    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        @BindView(R.id.aoi_name)
        TextView mAOINAME;

        @BindView(R.id.aoi_in)
        TextView mAOIIN;

        @BindView(R.id.aoi_out)
        TextView mAOIOUT;

        public MyGridViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; it must run before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
            mView = itemView;


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aoi_list_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyGridViewHolder gridViewHolder = (MyGridViewHolder) holder;
        // The three views of the AOI row: where the panic was raised, when it was raised and when
        // it was cleared (epoch seconds, "N/A" when absent).
        PanicReports panic = panicReports.get(position);
        gridViewHolder.mAOINAME.setText(panic.getAlertAddress() != null ? panic.getAlertAddress() : "N/A");
        gridViewHolder.mAOIIN.setText(readable(panic.getStartTime()));
        gridViewHolder.mAOIOUT.setText(readable(panic.getEndTime()));
    }

    /**
     * Long.parseLong accepts only a whole decimal number, so null, "", "N/A", "1.5" or a value
     * past the long range all land in the catch and give "N/A", as does any exception thrown by
     * DateUtils.
     */
    private static String readable(String seconds) {
        try {
            return DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(seconds));
        } catch (Exception e) {
            return "N/A";
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, since its size is the row count.
        return panicReports.size();
    }
}
