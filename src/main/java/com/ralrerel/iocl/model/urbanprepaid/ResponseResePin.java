/*
 * Receives a three-field JSON reply through Gson and exposes Message, UserKey and StatusCode as
 * Strings through getters only, so Gson's reflection is the only writer.
 */
package com.ralrerel.iocl.model.urbanprepaid;

import com.google.gson.annotations.SerializedName;

public class ResponseResePin {
	@SerializedName("Message")
	private String message;

	@SerializedName("UserKey")
	private String userKey;

	@SerializedName("StatusCode")
	private String statusCode;

	public String getMessage(){
		return message;
	}

	public String getUserKey(){
		return userKey;
	}

	public String getStatusCode(){
		return statusCode;
	}
}
