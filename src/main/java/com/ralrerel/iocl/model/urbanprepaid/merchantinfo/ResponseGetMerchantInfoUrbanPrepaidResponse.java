/*
 * Top level of the urban prepaid merchant-info reply, filled by Gson from the key named in each
 * @SerializedName. It holds the outlet name and address, the merchant code and name, a base URL,
 * the status code and message, and two lists. PumpDetails nests the pumps, and each pump nests its
 * NozzlesItem entries, giving a three-level tree from merchant to nozzle. Any key missing from the
 * JSON leaves its field null, or 0 for merchantCode.
 */
package com.ralrerel.iocl.model.urbanprepaid.merchantinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetMerchantInfoUrbanPrepaidResponse{

	@SerializedName("RetailOutletName")
	private String retailOutletName;

	@SerializedName("PumpDetails")
	private List<PumpDetailsItem> pumpDetails;

	/**
	 * Held as a long, so a merchant code above int range still fits; Gson reads it from a JSON
	 * number or a numeric string.
	 */
	@SerializedName("MerchantCode")
	private long merchantCode;

	@SerializedName("MerchantName")
	private String merchantName;

	/**
	 * The annotation string, not the field name, must match the server's key. Renaming a field
	 * such as this capitalised one is harmless, but editing the key is not.
	 */
	@SerializedName("MerchantAPIBaseUrl")
	private String MerchantAPIBaseUrl;

	@SerializedName("Message")
	private String message;

	@SerializedName("PIN_Code")
	private String PIN_Code;

	@SerializedName("City")
	private String City;

	@SerializedName("Address3")
	private String Address3;

	@SerializedName("Address2")
	private String Address2;

	@SerializedName("Address1")
	private String Address1;

	@SerializedName("Location")
	private String Location;

	/**
	 * Both getrOCode/setrOCode and getROCode/setROCode read and write this one field.
	 */
	@SerializedName("ROCode")
	private String rOCode;

	@SerializedName("RspDetails")
	private List<RspDetailsItem> rspDetails;

	@SerializedName("StatusCode")
	private String statusCode;

	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		// The capitalised field names let these setters assign without this., because the
		// lowercase parameter does not shadow the field.
		Location = location;
	}

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String address2) {
		Address2 = address2;
	}

	public String getAddress3() {
		return Address3;
	}

	public void setAddress3(String address3) {
		Address3 = address3;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setPIN_Code(String PIN_Code) {
		this.PIN_Code = PIN_Code;
	}

	public String getPIN_Code () {
		return PIN_Code;
	}

	public String getMerchantAPIBaseUrl() {
		return MerchantAPIBaseUrl;
	}

	public void setMerchantAPIBaseUrl(String merchantAPIBaseUrl) {
		MerchantAPIBaseUrl = merchantAPIBaseUrl;
	}

	public String getrOCode() {
		return rOCode;
	}

	public void setrOCode(String rOCode) {
		this.rOCode = rOCode;
	}

	public void setMerchantName(String merchantName){
		this.merchantName = merchantName;
	}

	public String getMerchantName(){
		return merchantName;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setMerchantCode(long merchantCode){
		this.merchantCode = merchantCode;
	}

	public long getMerchantCode(){
		return merchantCode;
	}

	public void setRetailOutletName(String retailOutletName){
		this.retailOutletName = retailOutletName;
	}

	public String getRetailOutletName(){
		return retailOutletName;
	}

	public void setRspDetails(List<RspDetailsItem> rspDetails){
		this.rspDetails = rspDetails;
	}

	public List<RspDetailsItem> getRspDetails(){
		return rspDetails;
	}

	public void setPumpDetails(List<PumpDetailsItem> pumpDetails){
		this.pumpDetails = pumpDetails;
	}

	public List<PumpDetailsItem> getPumpDetails(){
		return pumpDetails;
	}

	public void setROCode(String rOCode){
		this.rOCode = rOCode;
	}

	public String getROCode(){
		return rOCode;
	}

	public void setStatusCode(String statusCode){
		this.statusCode = statusCode;
	}

	public String getStatusCode(){
		return statusCode;
	}
}
