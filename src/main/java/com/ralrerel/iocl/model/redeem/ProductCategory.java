/*
 * Maps one product category record from JSON: a numeric id, a name, an image path and a summary
 * whose shape is not fixed. It also has a toString that prints all four fields.
 */
package com.ralrerel.iocl.model.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCategory {

    /**
     * This field is a primitive int, so a missing or null ProductCategoryId leaves it at 0 instead
     * of null; 0 can therefore mean the value was never set.
     */
    @SerializedName("ProductCategoryId")
    @Expose
    private int productCategoryId;
    @SerializedName("ProductCategoryName")
    @Expose
    private String productCategoryName;
    @SerializedName("ProductCategoryImagePath")
    @Expose
    private String productCategoryImagePath;
    /**
     * This field is declared as Object, so Gson picks the Java type from the JSON token. An object
     * becomes a map, an array a list, a number a Double, text a String, and null stays null.
     */
    @SerializedName("ProductCategorySummary")
    @Expose
    private Object productCategorySummary;

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public String getProductCategoryImagePath() {
        return productCategoryImagePath;
    }

    public void setProductCategoryImagePath(String productCategoryImagePath) {
        this.productCategoryImagePath = productCategoryImagePath;
    }

    public Object getProductCategorySummary() {
        return productCategorySummary;
    }

    public void setProductCategorySummary(Object productCategorySummary) {
        this.productCategorySummary = productCategorySummary;
    }

    @Override
    public String toString() {
        // Quotes the name and the image path but not the id or the summary. A null string prints
        // as null inside the quotes, and the summary uses its own toString, so a parsed map prints
        // as, for example, {a=1.0}.
        return "ProductCategory{" +
                "productCategoryId=" + productCategoryId +
                ", productCategoryName='" + productCategoryName + '\'' +
                ", productCategoryImagePath='" + productCategoryImagePath + '\'' +
                ", productCategorySummary=" + productCategorySummary +
                '}';
    }
}
