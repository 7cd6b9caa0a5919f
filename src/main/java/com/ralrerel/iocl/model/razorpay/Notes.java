/*
 * Maps the Notes object nested in Payload to two Boolean fields, IOCLCustomerID and Address, each
 * read from the key of the same name.
 */
package com.ralrerel.iocl.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notes {
    /**
     * Gson reads these from JSON booleans. A missing key leaves null rather than false.
     */
    @SerializedName("IOCLCustomerID")
    @Expose
    private Boolean IOCLCustomerID;
    @SerializedName("Address")
    @Expose
    private Boolean Address;

    public Boolean getAddress() {
        return Address;
    }

    public void setAddress(Boolean address) {
        this.Address = address;
    }

    public Boolean getIOCLCustomerID() {
        return IOCLCustomerID;
    }

    public void setIOCLCustomerID(Boolean iOCLCustomerID) {
        this.IOCLCustomerID = iOCLCustomerID;
    }

}
