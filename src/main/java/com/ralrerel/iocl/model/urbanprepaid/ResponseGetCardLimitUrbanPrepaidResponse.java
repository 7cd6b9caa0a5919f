/*
 * Binds a card limit reply from JSON through Gson with mixed types. The card number is a long; the
 * ids, limit type and status code are ints; the limits and limit type names are Strings; and
 * UserKey is an untyped Object. Numeric fields read 0 when their key is absent, so 0 cannot be
 * told apart from a missing value. Each field has a plain getter and setter with no checks.
 */
package com.ralrerel.iocl.model.urbanprepaid;

import com.google.gson.annotations.SerializedName;

public class ResponseGetCardLimitUrbanPrepaidResponse {

	/**
	 * Read as a number, so any leading zero is lost (0123 becomes 123), and a value above
	 * Long.MAX_VALUE makes parsing fail.
	 */
	@SerializedName("CardNumber")
	private long cardNumber;

	/**
	 * The int type id sits beside the String CurrentLimitType, and nothing in this class relates
	 * one to the other.
	 */
	@SerializedName("CurrentCCMSLimitTypeID")
	private int currentCCMSLimitTypeID;

	@SerializedName("CurrentCCMSLimit")
	private String currentCCMSLimit;

	@SerializedName("CurrentLimitType")
	private String currentLimitType;

	@SerializedName("CCMSLimitType")
	private int cCMSLimitType;

	/**
	 * Gson matches the annotation string character for character, so any change to its spelling
	 * would leave this field null.
	 */
	@SerializedName("OriginialCCMSLimit")
	private String originialCCMSLimit;

	@SerializedName("Message")
	private String message;

	/**
	 * Declared as Object, so Gson picks the Java type from the JSON: a string becomes String, a
	 * number Double, an object a map, an array a list, and null stays null. Callers must check the
	 * type before casting.
	 */
	@SerializedName("UserKey")
	private Object userKey;

	@SerializedName("OriginalLimitType")
	private String originalLimitType;

	@SerializedName("CardID")
	private int cardID;

	@SerializedName("CardStatus")
	private String cardStatus;

	@SerializedName("StatusCode")
	private int statusCode;

    public void setCardNumber(long cardNumber){
		this.cardNumber = cardNumber;
	}

	public long getCardNumber(){
		return cardNumber;
	}

	public void setCurrentCCMSLimitTypeID(int currentCCMSLimitTypeID){
		this.currentCCMSLimitTypeID = currentCCMSLimitTypeID;
	}

	public int getCurrentCCMSLimitTypeID(){
		return currentCCMSLimitTypeID;
	}

	public void setCurrentCCMSLimit(String currentCCMSLimit){
		this.currentCCMSLimit = currentCCMSLimit;
	}

	public String getCurrentCCMSLimit(){
		return currentCCMSLimit;
	}

	public void setCurrentLimitType(String currentLimitType){
		this.currentLimitType = currentLimitType;
	}

	public String getCurrentLimitType(){
		return currentLimitType;
	}

	public void setCCMSLimitType(int cCMSLimitType){
		this.cCMSLimitType = cCMSLimitType;
	}

	public int getCCMSLimitType(){
		return cCMSLimitType;
	}

	public void setOriginialCCMSLimit(String originialCCMSLimit){
		this.originialCCMSLimit = originialCCMSLimit;
	}

	public String getOriginialCCMSLimit(){
		return originialCCMSLimit;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setUserKey(Object userKey){
		this.userKey = userKey;
	}

	public Object getUserKey(){
		return userKey;
	}

	public void setOriginalLimitType(String originalLimitType){
		this.originalLimitType = originalLimitType;
	}

	public String getOriginalLimitType(){
		return originalLimitType;
	}

	public void setCardID(int cardID){
		this.cardID = cardID;
	}

	public int getCardID(){
		return cardID;
	}

	public void setCardStatus(String cardStatus){
		this.cardStatus = cardStatus;
	}

	public String getCardStatus(){
		return cardStatus;
	}

	public void setStatusCode(int statusCode){
		this.statusCode = statusCode;
	}

	public int getStatusCode(){
		return statusCode;
	}
}
