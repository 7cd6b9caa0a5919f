/*
 * One alert selection, pairing an alert id with an SMS type under "AlertId" and "CustomerSMSType".
 * The id is a String here, while AlertOption holds its AlertId as an Integer, so an id taken from
 * an AlertOption must be converted first.
 */
package com.ralrerel.iocl.model.smsalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAlert {

    @SerializedName("AlertId")
    @Expose
    private String alertId;
    @SerializedName("CustomerSMSType")
    @Expose
    private String customerSMSType;

    public CustomerAlert(String alertId, String customerSMSType) {
        this.alertId = alertId;
        this.customerSMSType = customerSMSType;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getCustomerSMSType() {
        return customerSMSType;
    }

    public void setCustomerSMSType(String customerSMSType) {
        this.customerSMSType = customerSMSType;
    }

}
