/*
 * Gson fills one entry of ProductCategoryItemResponse's Products list. With getters only, every
 * value comes from the JSON, and missing string keys leave null.
 */
package com.ralrerel.iocl.model.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One redeemable product. It is Serializable so it can be passed in a Bundle to the description
 * screen.
 */
public class ProductCategoryItem implements Serializable {
    /**
     * Primitive ints, so a missing key leaves 0.
     */
    @SerializedName("ProductId")
    @Expose
    private int productId;
    /**
     * ProductPoints is a primitive int too, so a product with no points key cannot be told apart
     * from one costing 0 points.
     */
    @SerializedName("ProductPoints")
    @Expose
    private int productPoints;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("ProductDescription")
    @Expose
    private String productDescription;
    /**
     * The image path is kept exactly as sent, and this class adds no base address to it.
     */
    @SerializedName("ProductImagePath")
    @Expose
    private String productImagePath;
    /**
     * The category name is repeated on each product, so an item carries its category without its
     * parent list.
     */
    @SerializedName("ProductCategoryName")
    @Expose
    private String productCategoryName;

    public int getProductId() {
        return productId;
    }

    public int getProductPoints() {
        return productPoints;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }
}
