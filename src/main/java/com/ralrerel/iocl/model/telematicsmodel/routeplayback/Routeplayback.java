/*
 * Wraps a route playback response: Gson fills a status code and message, the stoppage and os
 * summary figures, and the ordered list of RoutePlayBackData points, each readable and replaceable
 * through plain accessors.
 */
package com.ralrerel.iocl.model.telematicsmodel.routeplayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Routeplayback{

	/**
	 * The list starts null and stays null when locationData is absent from the JSON, so callers
	 * must check it before iterating.
	 */
	@SerializedName("locationData")
	@Expose
    private List<RoutePlayBackData> locationData = null;

	/**
	 * Stoppage count and duration are Strings while the os figures are Integer; Gson reads a JSON
	 * number into the String fields as text, but a fractional value such as 12.5 for osDistance
	 * fails to parse into Integer.
	 */
	@SerializedName("stoppageCount")
	@Expose
	private String stoppageCount;

	@SerializedName("osDistance")
	@Expose
	private Integer osDistance;

	@SerializedName("osDuration")
	@Expose
	private Integer osDuration;

	@SerializedName("stoppageDuration")
	@Expose
	private String stoppageDuration;

	@SerializedName("osCount")
	@Expose
	private Integer osCount;

	@SerializedName("code")
	@Expose
	private Integer code;

	@SerializedName("msg")
	@Expose
	private String msg;

	public List<RoutePlayBackData> getLocationData() {
		return locationData;
	}

	public void setLocationData(List<RoutePlayBackData> locationData) {
		this.locationData = locationData;
	}

	public String getStoppageCount() {
		return stoppageCount;
	}

	public void setStoppageCount(String stoppageCount) {
		this.stoppageCount = stoppageCount;
	}

	public Integer getOsDistance() {
		return osDistance;
	}

	public void setOsDistance(Integer osDistance) {
		this.osDistance = osDistance;
	}

	public Integer getOsDuration() {
		return osDuration;
	}

	public void setOsDuration(Integer osDuration) {
		this.osDuration = osDuration;
	}

	public String getStoppageDuration() {
		return stoppageDuration;
	}

	public void setStoppageDuration(String stoppageDuration) {
		this.stoppageDuration = stoppageDuration;
	}

	public Integer getOsCount() {
		return osCount;
	}

	public void setOsCount(Integer osCount) {
		this.osCount = osCount;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Concatenating locationData calls the list's toString, which prints each point through
	 * RoutePlayBackData.toString, so the output grows with the number of points.
	 */
	@Override
	public String toString() {
		return "Routeplayback{" +
				"locationData=" + locationData +
				", stoppageCount=" + stoppageCount +
				", osDistance=" + osDistance +
				", osDuration=" + osDuration +
				", stoppageDuration=" + stoppageDuration +
				", osCount=" + osCount +
				", code=" + code +
				", msg='" + msg + '\'' +
				'}';
	}
}
