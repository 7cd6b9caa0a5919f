/*
 * Carries the nested Payload object of CreateOrderRazorpayResponse. It holds order details
 * (amount, currency, order id, callback URL, redirect flag), display values (name, description,
 * image, key) and four nested objects: Modal, Notes, Prefill and Theme. Gson fills the nested
 * objects recursively from their keys, so each is null when its key is absent. Several fields
 * share their type's name, and the accessors for those types spell out the full package path.
 */
package com.ralrerel.iocl.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Amount is text here, while the enclosing CreateOrderRazorpayResponse holds a Double Amount,
     * so parse it before comparing the two.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;

    /**
     * Redirect is a boxed Boolean, so a missing key gives null rather than false.
     */
    @SerializedName("Redirect")
    @Expose
    private Boolean Redirect;

    /**
     * SerializedName matches underscore keys such as Callback_Url and Order_Id exactly, including
     * case, so the reply must use that spelling for the fields to fill.
     */
    @SerializedName("Callback_Url")
    @Expose
    private String Callback_Url;


    @SerializedName("Currency")
    @Expose
    private String Currency;


    @SerializedName("Order_Id")
    @Expose
    private String Order_Id;

    @SerializedName("Modal")
    @Expose
    private Modal Modal;
    @SerializedName("Notes")
    @Expose
    private Notes Notes;
    @SerializedName("Prefill")
    @Expose
    private Prefill Prefill;
    @SerializedName("Theme")
    @Expose
    private Theme Theme;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("Key")
    @Expose
    private String Key;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Image")
    @Expose
    private String Image;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }


    public String getCallback_Url() {
        return Callback_Url;
    }

    public void setCallback_Url(String callback_Url) {
        Callback_Url = callback_Url;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrder_Id() {
        return Order_Id;
    }

    public void setOrder_Id(String order_Id) {
        this.Order_Id = order_Id;
    }

    public Boolean getRedirect() {
        return Redirect;
    }

    public void setRedirect(Boolean redirect) {
        this.Redirect = redirect;
    }


    /**
     * Returns the nested object held in the field, not a copy, so changes made through it show in
     * this Payload.
     */
    public com.ralrerel.iocl.model.razorpay.Modal getModal() {
        return Modal;
    }

    public void setModal(com.ralrerel.iocl.model.razorpay.Modal modal) {
        Modal = modal;
    }

    public com.ralrerel.iocl.model.razorpay.Notes getNotes() {
        return Notes;
    }

    public void setNotes(com.ralrerel.iocl.model.razorpay.Notes notes) {
        Notes = notes;
    }

    public com.ralrerel.iocl.model.razorpay.Prefill getPrefill() {
        return Prefill;
    }

    public void setPrefill(com.ralrerel.iocl.model.razorpay.Prefill prefill) {
        Prefill = prefill;
    }

    public com.ralrerel.iocl.model.razorpay.Theme getTheme() {
        return Theme;
    }

    public void setTheme(com.ralrerel.iocl.model.razorpay.Theme theme) {
        Theme = theme;
    }


}
