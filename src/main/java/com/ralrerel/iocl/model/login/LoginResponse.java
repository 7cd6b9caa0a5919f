/*
 * Gson fills this login reply from its capitalised keys: the user and telematics keys, the
 * customer details, the payment flag and the MenuListInfo permission entries. All fields are read
 * through getters only, and absent string or list keys leave null.
 */
package com.ralrerel.iocl.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the LoginResponse reply.
 */
public class LoginResponse {
    @SerializedName("UserKey")
    @Expose
    private String userKey;

    @SerializedName("TelematicsKey")
    @Expose
    private String telematicsKey;

    @SerializedName("TelematicsLoginID")
    @Expose
    private String telematicsLoginID;

    @SerializedName("CustomerType")
    @Expose
    private String customerType;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    @SerializedName("CustomerCode")
    @Expose
    private String customerCode;

    /**
     * Gson matches the key RazorPayAlllowed letter for letter, with three l's. As a primitive
     * boolean it stays false when the key is absent.
     */
    @SerializedName("RazorPayAlllowed")
    @Expose
    private boolean razorPayAlllowed;

    /**
     * This is null, not empty, when the reply has no MenuListInfo, so check for null before
     * iterating.
     */
    @SerializedName("MenuListInfo")
    @Expose
    private List<MenuListInfo> menuListInfo;

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    public String getUserKey() {
        return userKey;
    }

    public String getTelematicsKey() {
        return telematicsKey;
    }

    public String getTelematicsLoginID() {
        return telematicsLoginID;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public boolean isRazorPayAlllowed() {
        return razorPayAlllowed;
    }

    public List<MenuListInfo> getMenuListInfo() {
        return menuListInfo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
