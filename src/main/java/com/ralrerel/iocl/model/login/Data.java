/*
 * Holds two strings read from the JSON keys pk_online_ios_key and pk_online_google_key, one for
 * each mobile platform, with a getter and setter for each. Gson fills them by their SerializedName
 * keys, and a key missing from the reply leaves its field null.
 */
package com.ralrerel.iocl.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("pk_online_ios_key")
    @Expose
    private String pkOnlineIosKey;

    public void setPkOnlineIosKey(String pkOnlineIosKey) {
        this.pkOnlineIosKey = pkOnlineIosKey;
    }

    public String getPkOnlineIosKey() {
        return pkOnlineIosKey;
    }

    /**
     * Gson maps fields by annotation, not by where they are declared, so this field being placed
     * after the first accessor pair changes nothing.
     */
    @SerializedName("pk_online_google_key")
    @Expose
    private String pkOnlineGoogleKey;

    public void setPkOnlineGoogleKey(String pkOnlineGoogleKey) {
        this.pkOnlineGoogleKey = pkOnlineGoogleKey;
    }

    public String getPkOnlineGoogleKey() {
        return pkOnlineGoogleKey;
    }
}
