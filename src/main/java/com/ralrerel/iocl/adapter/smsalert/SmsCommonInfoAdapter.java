/*
 * Lists a customer's communication contacts, each showing a label for its one-letter communication
 * type and its mobile number. Tapping a row passes that raw type code to
 * SMSAlertsInfoFragment.performItemClickListener, which decides what happens next. The adapter
 * reads its list and never changes it.
 */
package com.ralrerel.iocl.adapter.smsalert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.smsalert.SMSAlertsInfoFragment;
import com.ralrerel.iocl.model.smsalert.CommInfo;

import java.util.ArrayList;
import java.util.List;

public class SmsCommonInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Context context;
    private List<CommInfo> smsCommInfoArrayList = new ArrayList<CommInfo>();
    /**
     * Stays false here, so every row binds as ITEM.
     */
    private boolean isLoadingAdded = false;
    private SMSAlertsInfoFragment smsAlertsInfoFragment;

    public SmsCommonInfoAdapter(Context context, List<CommInfo> smsCommInfoArrayList, SMSAlertsInfoFragment smsAlertsInfoFragment) {
        this.context = context;
        this.smsCommInfoArrayList = smsCommInfoArrayList;
        this.smsAlertsInfoFragment = smsAlertsInfoFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than ITEM or LOADING returns null.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v3 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v3);
                break;
        }
        return viewHolder;
    }


    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.sms_common_info_adapter_item, parent, false);
        viewHolder = new DataHolderView(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Fetched before the view-type check, so even a LOADING position needs an entry in the
        // list.
        final CommInfo smsCommInfo = smsCommInfoArrayList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final DataHolderView dataHolderView = (DataHolderView) holder;
                // Maps the codes P, C, K, D and R to their string resources; any other code sets
                // no label text. A null code would make this string switch throw.
                switch (smsCommInfo.getCommType()) {
                    case "P":
                        dataHolderView.mCommunicationType.setText(context.getResources().getString(R.string.permanent));
                        break;
                    case "C":
                        dataHolderView.mCommunicationType.setText(context.getResources().getString(R.string.communication));
                        break;
                    case "K":
                        dataHolderView.mCommunicationType.setText(context.getResources().getString(R.string.key_official));
                        break;
                    case "D":
                        dataHolderView.mCommunicationType.setText(context.getResources().getString(R.string.card_holders));
                        break;
                    case "R":
                        dataHolderView.mCommunicationType.setText(context.getResources().getString(R.string.receipt));
                        break;
                }
                dataHolderView.mMobileNumber.setText(smsCommInfo.getMobileNo());

                // Passes the raw code, not the shown label, so the fragment gets the same letter
                // whatever the display language.
                dataHolderView.itemView.setOnClickListener(view -> {
                        smsAlertsInfoFragment.performItemClickListener(smsCommInfo.getCommType());
                });
                break;
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The last position is a LOADING row only while isLoadingAdded is true.
        return (position == smsCommInfoArrayList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return smsCommInfoArrayList == null ? 0 : smsCommInfoArrayList.size();
    }


    /**
     * Looks up the label and number views once per inflated row for reuse when binding.
     */
    protected class DataHolderView extends RecyclerView.ViewHolder {

        private TextView mCommunicationType;
        private TextView mMobileNumber;

        public DataHolderView(@NonNull View itemView) {
            super(itemView);
            mCommunicationType = itemView.findViewById(R.id.communicationType_txt);
            mMobileNumber = itemView.findViewById(R.id.mobile_number_txt);
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(@NonNull View itemView) {
            super(itemView);
        }
    }

}
