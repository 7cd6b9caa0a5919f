/*
 * The payload sits under the lowercase "data" key, and a reply without it leaves getData null.
 */
package com.ralrerel.iocl.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ResponseGoogleKey reply.
 */
public class ResponseGoogleKey {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
