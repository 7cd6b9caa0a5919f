/*
 * Represents one point of a route playback, filled by Gson from JSON whose keys match the
 * @SerializedName values and exposed through a getter and setter per field. Most alert and
 * identity fields are typed Object, so their runtime type depends on the JSON, while position,
 * speed and heading are primitives that default to zero. toString renders every field for logging
 * except headingAngle.
 */
package com.ralrerel.iocl.model.telematicsmodel.routeplayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutePlayBackData {

	/**
	 * As an Object field, deviceId gets Gson's default mapping: a JSON number becomes Double, a
	 * string becomes String, a nested object becomes a map and an array becomes a list, so
	 * deviceId 101 in the JSON comes back as 101.0.
	 */
	@SerializedName("deviceId")
	@Expose
	private Object deviceId;

	public float getHeadingAngle() {
		return headingAngle;
	}

	private float headingAngle;

	public void setHeadingAngle(float headingAngle) {
		this.headingAngle = headingAngle;
	}

	public Object getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Object deviceId) {
		this.deviceId = deviceId;
	}

	public Object getVehicleRegNo() {
		return vehicleRegNo;
	}

	public void setVehicleRegNo(Object vehicleRegNo) {
		this.vehicleRegNo = vehicleRegNo;
	}

	public Object getId() {
		return id;
	}

	public void setId(Object id) {
		this.id = id;
	}

	public Object getStringId() {
		return stringId;
	}

	public void setStringId(Object stringId) {
		this.stringId = stringId;
	}

	public Object getAlertGenTimeStamp() {
		return alertGenTimeStamp;
	}

	public void setAlertGenTimeStamp(Object alertGenTimeStamp) {
		this.alertGenTimeStamp = alertGenTimeStamp;
	}

	public Object getAlertDefinerDesc() {
		return alertDefinerDesc;
	}

	public void setAlertDefinerDesc(Object alertDefinerDesc) {
		this.alertDefinerDesc = alertDefinerDesc;
	}

	public Object getAlertSeverity() {
		return alertSeverity;
	}

	public void setAlertSeverity(Object alertSeverity) {
		this.alertSeverity = alertSeverity;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Object getAlertState() {
		return alertState;
	}

	public void setAlertState(Object alertState) {
		this.alertState = alertState;
	}

	public Object getAlertId() {
		return alertId;
	}

	public void setAlertId(Object alertId) {
		this.alertId = alertId;
	}

	public Object getAlertName() {
		return alertName;
	}

	public void setAlertName(Object alertName) {
		this.alertName = alertName;
	}

	public Object getAlertType() {
		return alertType;
	}

	public void setAlertType(Object alertType) {
		this.alertType = alertType;
	}

	public String getIgnition() {
		return ignition;
	}

	public void setIgnition(String ignition) {
		this.ignition = ignition;
	}

	public Integer getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(Integer sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public Object getOdometer() {
		return odometer;
	}

	public void setOdometer(Object odometer) {
		this.odometer = odometer;
	}

	@SerializedName("vehicleRegNo")
	@Expose
	private Object vehicleRegNo;
	@SerializedName("id")
	@Expose
	private Object id;
	@SerializedName("stringId")
	@Expose
	private Object stringId;
	@SerializedName("alertGenTimeStamp")
	@Expose
	private Object alertGenTimeStamp;
	@SerializedName("alertDefinerDesc")
	@Expose
	private Object alertDefinerDesc;
	@SerializedName("alertSeverity")
	@Expose
	private Object alertSeverity;
	/**
	 * latitude and longitude are primitive doubles, so a missing or null value in the JSON leaves
	 * 0.0 rather than null, and a real coordinate of 0 cannot be told apart from an absent one.
	 */
	@SerializedName("latitude")
	@Expose
	private double latitude;
	@SerializedName("longitude")
	@Expose
	private double longitude;
	@SerializedName("comment")
	@Expose
	private String comment;
	@SerializedName("alertState")
	@Expose
	private Object alertState;
	@SerializedName("alertId")
	@Expose
	private Object alertId;
	@SerializedName("alertName")
	@Expose
	private Object alertName;
	@SerializedName("alertType")
	@Expose
	private Object alertType;
	@SerializedName("ignition")
	@Expose
	private String ignition;
	/**
	 * sequenceNo is boxed and stays null when the key is absent; comparing or unboxing it then
	 * throws NullPointerException.
	 */
	@SerializedName("sequenceNo")
	@Expose
	private Integer sequenceNo;
	/**
	 * speed is a float, so JSON values are narrowed to float precision.
	 */
	@SerializedName("speed")
	@Expose
	private float speed;
	@SerializedName("odometer")
	@Expose
	private Object odometer;

	/**
	 * Builds the text by concatenation, so null fields print as null and comment alone is wrapped
	 * in single quotes; latitude 12.5 and speed 40 yield latitude=12.5 and speed=40.0.
	 */
	@Override
	public String toString() {
		return "RoutePlayBackData{" +
				"deviceId=" + deviceId +
				", vehicleRegNo=" + vehicleRegNo +
				", id=" + id +
				", stringId=" + stringId +
				", alertGenTimeStamp=" + alertGenTimeStamp +
				", alertDefinerDesc=" + alertDefinerDesc +
				", alertSeverity=" + alertSeverity +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", comment='" + comment + '\'' +
				", alertState=" + alertState +
				", alertId=" + alertId +
				", alertName=" + alertName +
				", alertType=" + alertType +
				", ignition=" + ignition +
				", sequenceNo=" + sequenceNo +
				", speed=" + speed +
				", odometer=" + odometer +
				'}';
	}
}
