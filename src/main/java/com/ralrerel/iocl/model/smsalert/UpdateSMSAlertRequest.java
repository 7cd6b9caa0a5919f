package com.ralrerel.iocl.model.smsalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The alert choices sent with an SMS alert update. Gson turns the whole object into the
 * AlertOptions form value, with the customer's alerts under "Customer".
 */
public class UpdateSMSAlertRequest {
    @SerializedName("Customer")
    @Expose
    private Customer customer;

    public UpdateSMSAlertRequest(Customer customer) {
        this.customer = customer;
    }
}
