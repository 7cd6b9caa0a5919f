/*
 * Binds a JSON reply through Gson with an order id, order status, creation date, status code and
 * message, each with a plain getter and setter.
 */
package com.ralrerel.iocl.model.urbanprepaid;

import com.google.gson.annotations.SerializedName;

public class ResponseCCMSAuthTransaction{

	@SerializedName("Message")
	private String message;

	/**
	 * A primitive int, so a missing OrderId key leaves 0, which cannot be told apart from an order
	 * numbered 0. A non-numeric value in the payload makes Gson throw while parsing.
	 */
	@SerializedName("OrderId")
	private int orderId;

	@SerializedName("StatusCode")
	private String statusCode;

	/**
	 * The creation date stays as the raw text from the payload.
	 */
	@SerializedName("OrderCreatedDate")
	private String orderCreatedDate;

	@SerializedName("OrderStatus")
	private String orderStatus;

    public void setOrderStatus(String orderStatus){
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus(){
        return orderStatus;
    }

    public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public int getOrderId(){
		return orderId;
	}

	public void setStatusCode(String statusCode){
		this.statusCode = statusCode;
	}

	public String getStatusCode(){
		return statusCode;
	}

	public void setOrderCreatedDate(String orderCreatedDate){
		this.orderCreatedDate = orderCreatedDate;
	}

	public String getOrderCreatedDate(){
		return orderCreatedDate;
	}
}
