/*
 * Gson model of one card's form-factor record. It holds the card PAN, form factor, RFID, mobile,
 * current form factor and validity, plus the StatusCode and Message of the reply. There is no
 * declared constructor, so instances come from the implicit no-arg constructor and are filled by
 * Gson or the setters. Each field maps by its @SerializedName key, so the varied field
 * capitalisation has no effect on parsing.
 */
package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormFactor {

    @SerializedName("CardPAN")
    @Expose
    private Long cardPAN;
    @SerializedName("FormFactor")
    @Expose
    private String formFactor;
    @SerializedName("RFID")
    @Expose
    private String rFID;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Comes from its own key, CurrentFormFactor, separate from the FormFactor key, so the object
     * keeps both values side by side.
     */
    @SerializedName("CurrentFormFactor")
    @Expose
    private String CurrentFormFactor;
    @SerializedName("Validity")
    @Expose
    private String Validity;

    public Long getCardPAN() {
        return cardPAN;
    }

    public void setCardPAN(Long cardPAN) {
        this.cardPAN = cardPAN;
    }

    public String getFormFactor() {
        return formFactor;
    }

    public void setFormFactor(String FormString) {
        this.formFactor = FormString;
    }

    public String getRFID() {
        return rFID;
    }

    public void setRFID(String RFID) {
        this.rFID = RFID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurrentFormFactor() {
        return CurrentFormFactor;
    }

    public void setCurrentFormFactor(String currentFormFactor) {
        CurrentFormFactor = currentFormFactor;
    }

    public String getValidity() {
        return Validity;
    }

    public void setValidity(String validity) {
        Validity = validity;
    }
}
