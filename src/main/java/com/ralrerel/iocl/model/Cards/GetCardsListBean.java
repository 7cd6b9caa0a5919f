package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the customer's card list reply. The list stays null when the key is missing.
 * StatusCode "0" is success.
 */
public class GetCardsListBean {
    @SerializedName("CustCardInfoList")
    @Expose
    private List<CustCardInfoList> custCardInfoList = null;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<CustCardInfoList> getCustCardInfoList() {
        return custCardInfoList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
