/*
 * Wraps a single Boolean from the Ondismiss key inside Payload's Modal object. It is null when the
 * key is absent, so check for null before unboxing.
 */
package com.ralrerel.iocl.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modal {
    @SerializedName("Ondismiss")
    @Expose
    private Boolean Ondismiss;

    public Boolean getOndismiss() {
        return Ondismiss;
    }

    public void setOndismiss(Boolean ondismiss) {
        this.Ondismiss = ondismiss;
    }

}
