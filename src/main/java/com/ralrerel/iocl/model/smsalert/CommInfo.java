/*
 * A communication channel entry pairing a type with a mobile number, mapped by Gson to "CommType"
 * and "MobileNo". It can be built with the two-argument constructor and appears as a list inside
 * Data.
 */
package com.ralrerel.iocl.model.smsalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommInfo {

    @SerializedName("CommType")
    @Expose
    private String commType;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    public CommInfo(String commType, String mobileNo) {
        this.commType = commType;
        this.mobileNo = mobileNo;
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

}
