package com.ralrerel.iocl.model.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the product categories reply. The list stays null when the key is missing.
 * StatusCode "0" is success.
 */
public class ProductCategoryMainResponse {
    @SerializedName("ProductCategorys")
    @Expose
    private List<ProductCategory> productCategorys = null;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<ProductCategory> getProductCategorys() {
        return productCategorys;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
