package com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Retail selling price of one product at an outlet, for example product "HSD". The price is kept
 * as text, so callers parse it before comparing. Serializable because CommonFindByData, which
 * holds a list of these, is.
 */
public class Rsp implements Serializable {
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("price_update_date")
    @Expose
    private String price_update_date;

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_update_date() {
        return price_update_date;
    }
}
