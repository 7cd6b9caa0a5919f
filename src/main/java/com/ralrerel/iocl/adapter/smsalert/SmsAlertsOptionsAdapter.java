/*
 * Shows a list of SMS alert templates, each with a checkbox that reflects and edits one bit of the
 * option's preferred mobile type. Which bit is chosen depends on the communication type passed in:
 * Permanent is 1, Communication 2, Key Official 4, Card Holders 8 and Receipt Requirement 16.
 * Binding reads the bit to set the checkbox and fills in the option's checked flag. Toggling the
 * checkbox then adds or subtracts that weight on the same shared AlertOption objects. The save
 * button appears only on the last row. When pressed, it turns every option into an update request
 * and hands it to the owning fragment.
 */
package com.ralrerel.iocl.adapter.smsalert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.smsalert.SMSAlertsOptionsFragment;
import com.ralrerel.iocl.model.smsalert.AlertOption;
import com.ralrerel.iocl.model.smsalert.Customer;
import com.ralrerel.iocl.model.smsalert.CustomerAlert;
import com.ralrerel.iocl.model.smsalert.UpdateSMSAlertRequest;
import com.ralrerel.iocl.utils.CheckMenuPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are read from and written back to the AlertOption objects in alertOptionArrayList, so the
 * list passed to the constructor is changed in place as the user taps checkboxes.
 */
public class SmsAlertsOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Context context;
    /**
     * The constructor replaces this with the caller's list reference, so bind-time and click-time
     * updates to checked and perferMobileType are seen by the caller and later read by
     * getFinalList.
     */
    private ArrayList<AlertOption> alertOptionArrayList = new ArrayList<AlertOption>();
    private boolean isLoadingAdded = false;
    private SMSAlertsOptionsFragment smsAlertsInfoFragment;
    /**
     * Matched exactly (case-sensitive) against five labels in onBindViewHolder, while getFinalList
     * compares it ignoring case.
     */
    private String communicationType;
    /**
     * Extra options whose alert settings are sent along with the visible list, but only when
     * communicationType is Card Holders.
     */
    private ArrayList<AlertOption> nonCardHolderAlertOptionArrayList = new ArrayList<AlertOption>();

    public SmsAlertsOptionsAdapter(Context context, ArrayList<AlertOption> alertOptionArrayList, SMSAlertsOptionsFragment smsAlertsInfoFragment, String communicationType, ArrayList<AlertOption> nonCardHolderAlertOptionArrayList) {
        this.context = context;
        this.alertOptionArrayList = alertOptionArrayList;
        this.smsAlertsInfoFragment = smsAlertsInfoFragment;
        this.communicationType = communicationType;
        this.nonCardHolderAlertOptionArrayList = nonCardHolderAlertOptionArrayList;
    }

    /**
     * A viewType other than ITEM or LOADING leaves viewHolder null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
        View v1 = inflater.inflate(R.layout.sms_alert_options_adapter_item, parent, false);
        viewHolder = new DataHolderView(v1);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Read before the view-type check, so a LOADING row still needs a valid entry at this
        // position.
        final AlertOption alertOption = alertOptionArrayList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final DataHolderView dataHolderView = (DataHolderView) holder;
                dataHolderView.templateName.setText(alertOption.getTemplateName());
                // Each communication type is one bit of the preferred mobile type
                String perferBinary = Integer.toBinaryString(alertOption.getPerferMobileType());
                // charAt(length - 1 - k) is bit k of the value. For example, 10 gives "1010", so
                // Card Holders (bit 3, charAt(0)) and Communication (bit 1) are checked, while Key
                // Official (bit 2) is not.
                switch (communicationType) {
                    case "Card Holders":
                        // Integer.toBinaryString drops leading zeros, so a string of 3 or fewer
                        // characters means bit 3 is zero and indexing would go out of range; 5
                        // ("101") therefore lands in the unchecked branch.
                        if (perferBinary.length() > 3) {
                            if (perferBinary.charAt(perferBinary.length() - 4) == '1') {
                                // The old listener is removed before setChecked because a recycled
                                // holder still carries the previous row's listener, which would
                                // otherwise add or subtract the bit on the wrong option.
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(true);
                                alertOptionArrayList.get(position).setChecked(true);
                            } else {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(false);
                                alertOptionArrayList.get(position).setChecked(false);
                            }
                        } else {
                            dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                            dataHolderView.templateCheckBox.setChecked(false);
                            alertOptionArrayList.get(position).setChecked(false);
                        }
                        break;
                    case "Key Official":
                        if (perferBinary.length() > 2) {
                            if (perferBinary.charAt(perferBinary.length() - 3) == '1') {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(true);
                                alertOptionArrayList.get(position).setChecked(true);
                            } else {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(false);
                                alertOptionArrayList.get(position).setChecked(false);
                            }
                        } else {
                            dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                            dataHolderView.templateCheckBox.setChecked(false);
                            alertOptionArrayList.get(position).setChecked(false);
                        }
                        break;
                    case "Receipt Requirement":
                        if (perferBinary.length() > 4) {
                            if (perferBinary.charAt(perferBinary.length() - 5) == '1') {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(true);
                                alertOptionArrayList.get(position).setChecked(true);
                            } else {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(false);
                                alertOptionArrayList.get(position).setChecked(false);
                            }
                        } else {
                            dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                            dataHolderView.templateCheckBox.setChecked(false);
                            alertOptionArrayList.get(position).setChecked(false);
                        }
                        break;
                    case "Communication":
                        if (perferBinary.length() > 1) {
                            if (perferBinary.charAt(perferBinary.length() - 2) == '1') {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(true);
                                alertOptionArrayList.get(position).setChecked(true);
                            } else {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(false);
                                alertOptionArrayList.get(position).setChecked(false);
                            }
                        } else {
                            dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                            dataHolderView.templateCheckBox.setChecked(false);
                            alertOptionArrayList.get(position).setChecked(false);
                        }
                        break;
                    // Same bit test for bit 0 (the lowest digit), and the only branch that updates
                    // the model flag before the checkbox.
                    case "Permanent":
                        if (perferBinary.length() > 0) {
                            if (perferBinary.charAt(perferBinary.length() - 1) == '1') {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                alertOptionArrayList.get(position).setChecked(true);
                                dataHolderView.templateCheckBox.setChecked(true);
                            } else {
                                dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                                dataHolderView.templateCheckBox.setChecked(false);
                                alertOptionArrayList.get(position).setChecked(false);
                            }
                        } else {
                            dataHolderView.templateCheckBox.setOnCheckedChangeListener(null);
                            dataHolderView.templateCheckBox.setChecked(false);
                            alertOptionArrayList.get(position).setChecked(false);
                        }
                        break;
                }

                // Only the last row shows the save button, so a single button covers the whole
                // list.
                if (position == alertOptionArrayList.size() - 1) {
                    dataHolderView.actionButton.setVisibility(View.VISIBLE);
                } else {
                    dataHolderView.actionButton.setVisibility(View.GONE);
                }

                // Attached after the state is set so only user toggles reach it. Adding or
                // subtracting the weight equals setting or clearing the bit only while the
                // checkbox matches the bit; for example, checking Key Official on 10 gives 14
                // ("1110"), and unchecking it gives 10 again.
                dataHolderView.templateCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
                    if(b) {
                        switch (communicationType) {
                            case "Permanent":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() + 1);
                                break;
                            case "Communication":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() + 2);
                                break;
                            case "Key Official":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() + 4);
                                break;
                            case "Card Holders":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() + 8);
                                break;
                            case "Receipt Requirement":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() + 16);
                                break;
                        }
                    }else {
                        switch (communicationType) {
                            case "Permanent":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() - 1);
                                break;
                            case "Communication":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() - 2);
                                break;
                            case "Key Official":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() - 4);
                                break;
                            case "Card Holders":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() - 8);
                                break;
                            case "Receipt Requirement":
                                alertOptionArrayList.get(position).setPerferMobileType(alertOptionArrayList.get(position).getPerferMobileType() - 16);
                                break;
                        }
                    }
                        // Keeps the model's checked flag in step with the checkbox, as the bind
                        // step does.
                        alertOptionArrayList.get(position).setChecked(b);
                });

                dataHolderView.actionButton.setOnClickListener(view -> {
                    // Without the UpdateSMSAlerts menu permission, the click does nothing.
                    if (CheckMenuPermission.isMenuAllowed("UpdateSMSAlerts", context)) {
                        UpdateSMSAlertRequest updateSMSAlertRequest = getFinalList(position);
                        smsAlertsInfoFragment.performSaveSMSAlertClickListener(updateSMSAlertRequest);
                    }
                });

                break;
        }

    }

    /**
     * Builds one CustomerAlert per option from its alert id and its current perferMobileType as
     * strings. Because the values are read at click time, every toggle made so far is included,
     * even on rows scrolled off screen.
     */
    private UpdateSMSAlertRequest getFinalList(int position) {
        List<CustomerAlert> customerAlerts = new ArrayList<>();
        UpdateSMSAlertRequest updateSMSAlertRequest;
        for (AlertOption alertOption :alertOptionArrayList) {
                customerAlerts.add(new CustomerAlert(alertOption.getAlertId().toString(), alertOption.getPerferMobileType().toString()));
        }
        // For Card Holders the non-card-holder options are added after the visible ones, so the
        // request carries both sets.
        if(communicationType.equalsIgnoreCase("Card Holders")){
            for (AlertOption alertOption :nonCardHolderAlertOptionArrayList) {
                customerAlerts.add(new CustomerAlert(alertOption.getAlertId().toString(), alertOption.getPerferMobileType().toString()));
            }
        }
        // With no options at all, one CustomerAlert with empty id and type is sent, so the
        // customer's alert list is never empty.
        if (customerAlerts.size()==0) {
            customerAlerts.add(new CustomerAlert("",""));
        }
        updateSMSAlertRequest = new UpdateSMSAlertRequest(new Customer(customerAlerts));
        return updateSMSAlertRequest;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position reports LOADING only while isLoadingAdded is true, which stays false
        // throughout this class.
        return (position == alertOptionArrayList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return alertOptionArrayList == null ? 0 : alertOptionArrayList.size();
    }

    /**
     * Holds the template name, the checkbox and the save button, looked up once per inflated row.
     */
    protected class DataHolderView extends RecyclerView.ViewHolder {

        private TextView templateName;
        private CheckBox templateCheckBox;
        private AppCompatButton actionButton;

        public DataHolderView(@NonNull View itemView) {
            super(itemView);
            templateCheckBox = itemView.findViewById(R.id.templateCheckBox);
            templateName = itemView.findViewById(R.id.templateName);
            actionButton = itemView.findViewById(R.id.actionButton);
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(@NonNull View itemView) {
            super(itemView);
        }
    }

}
