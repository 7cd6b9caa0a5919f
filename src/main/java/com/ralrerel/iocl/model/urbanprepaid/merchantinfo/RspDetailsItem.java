package com.ralrerel.iocl.model.urbanprepaid.merchantinfo;

import com.google.gson.annotations.SerializedName;

/**
 * Retail selling price of one product at the merchant's outlet. The checked flag has no JSON key:
 * it records which product row the user picked.
 */
public class RspDetailsItem{

	@SerializedName("ProductCode")
	private int productCode;

	@SerializedName("ProductName")
	private String productName;

	/**
	 * A double, so a missing key reads as 0.0.
	 */
	@SerializedName("Price")
	private double price;

	private boolean checked;

	public int getProductCode(){
		return productCode;
	}

	public String getProductName(){
		return productName;
	}

	public double getPrice(){
		return price;
	}

	public void setChecked(boolean checked){
		this.checked = checked;
	}
}
