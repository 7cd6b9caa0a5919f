/*
 * Holds a card summary (card number, vehicle number, status and mobile number), each read by Gson
 * from its own JSON key, plus a favourites flag kept beside them. Because the class implements
 * Serializable, an instance can be written with Java serialization. All its fields are Strings or
 * a boolean.
 */
package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustCardInfoList implements Serializable {

    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("CardStatus")
    @Expose
    private String cardStatus;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    private boolean isFavourites;

    public boolean isFavourites() {
        return isFavourites;
    }

    public void setFavourites(boolean favourites) {
        isFavourites = favourites;
    }

    /**
     * Fills only the four JSON-backed fields, so isFavourites starts false.
     */
    public CustCardInfoList(String cardNumber, String vehicleNumber, String cardStatus, String mobileNo) {
        this.cardNumber = cardNumber;
        this.vehicleNumber = vehicleNumber;
        this.cardStatus = cardStatus;
        this.mobileNo = mobileNo;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
