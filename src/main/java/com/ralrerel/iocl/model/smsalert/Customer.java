/*
 * Wraps a list of CustomerAlert selections under the JSON key "CustomerAlert". The constructor
 * stores the given list reference as it is, so later changes to that list show up in what Gson
 * writes.
 */
package com.ralrerel.iocl.model.smsalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Customer {

    @SerializedName("CustomerAlert")
    @Expose
    private List<CustomerAlert> customerAlert = null;

    public Customer(List<CustomerAlert> customerAlert) {
        this.customerAlert = customerAlert;
    }

    public List<CustomerAlert> getCustomerAlert() {
        return customerAlert;
    }

    public void setCustomerAlert(List<CustomerAlert> customerAlert) {
        this.customerAlert = customerAlert;
    }

}
