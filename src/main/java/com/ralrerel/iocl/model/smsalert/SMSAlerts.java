package com.ralrerel.iocl.model.smsalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the SMS alerts reply. The communication types and alert options sit under
 * "Data", which stays null when the key is missing. StatusCode "0" is success.
 */
public class SMSAlerts {
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
