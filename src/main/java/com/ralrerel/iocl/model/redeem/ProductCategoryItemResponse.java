package com.ralrerel.iocl.model.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the product list reply for one category. The list stays null when the key is
 * missing. StatusCode "0" is success.
 */
public class ProductCategoryItemResponse {
    @SerializedName("Products")
    @Expose
    private List<ProductCategoryItem> products = null;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<ProductCategoryItem> getProducts() {
        return products;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
