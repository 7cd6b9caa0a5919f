/*
 * Holds two string values that Gson reads from a JSON object, each taken from the snake_case key
 * named in its annotation and reached through plain getters and setters.
 */
package com.ralrerel.iocl.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleMapKey {
    /**
     * If the key is missing from the JSON, the field stays null, and so does the getter's result.
     */
    @SerializedName("google_key")
    @Expose
    private String googleKey;

    @SerializedName("pk_online_google_key")
    @Expose
    private String pkOnlineGoogleKey;


    public String getGoogleKey() {
        return googleKey;
    }

    public void setGoogleKey(String googleKey) {
        this.googleKey = googleKey;
    }

    public String getPkOnlineGoogleKey() {
        return pkOnlineGoogleKey;
    }

    public void setPkOnlineGoogleKey(String pkOnlineGoogleKey) {
        this.pkOnlineGoogleKey = pkOnlineGoogleKey;
    }

}
