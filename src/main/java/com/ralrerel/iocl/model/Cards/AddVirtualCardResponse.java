package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the add-virtual-card reply: the new card's number plus the usual StatusCode and
 * Message. StatusCode "0" is success.
 */
public class AddVirtualCardResponse {
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
