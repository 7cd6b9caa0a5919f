/*
 * Represents one route playback point with the same JSON mapping as RoutePlayBackData plus two
 * boolean flags, isHa and isHb, and can be built either by Gson or by the ten-argument
 * constructor. The constructor sets only sequence number, id text, position, comment, alert state,
 * speed, heading and the flags; every other field stays null until a setter or deserialization
 * fills it. toString includes heading and both flags.
 */
package com.ralrerel.iocl.model.telematicsmodel.routeplayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteplaybackDataGraphQL {

	/**
	 * deviceId and the other Object fields receive whatever type Gson chooses for the JSON value,
	 * so a numeric 7 arrives as Double 7.0.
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

	public String getStringId() {
		return stringId;
	}

	public void setStringId(String stringId) {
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
	/**
	 * Unlike in RoutePlayBackData, stringId is typed String here, so Gson reads a JSON number into
	 * it as text and the constructor takes it as a String.
	 */
	@SerializedName("stringId")
	@Expose
	private String stringId;
	@SerializedName("alertGenTimeStamp")
	@Expose
	private Object alertGenTimeStamp;
	@SerializedName("alertDefinerDesc")
	@Expose
	private Object alertDefinerDesc;
	@SerializedName("alertSeverity")
	@Expose
	private Object alertSeverity;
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
	@SerializedName("sequenceNo")
	@Expose
	private Integer sequenceNo;
	@SerializedName("speed")
	@Expose
	private float speed;
	@SerializedName("odometer")
	@Expose
	private Object odometer;

	private boolean isHa;
	private boolean isHb;

	/**
	 * Arguments bind by position: sequenceNo, stringId, latitude, longitude, comment, alertState,
	 * speed, headingAngle, isHa, isHb. Because speed and headingAngle are both float, and isHa and
	 * isHb both boolean, swapping either pair compiles and stores the values crosswise.
	 */
	public RouteplaybackDataGraphQL(Integer sequenceNo, String stringId, double latitude, double longitude, String comment, Object alertState, float speed, float headingAngle,boolean isHa,boolean isHb) {
		this.sequenceNo = sequenceNo;
		this.stringId = stringId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.comment = comment;
		// alertState is an Object, so whatever the caller passes is kept as it is and printed by
		// toString through its own toString.
		this.alertState = alertState;
		this.speed = speed;
		this.headingAngle = headingAngle;
		this.isHa = isHa;
		this.isHb = isHb;
	}

	/**
	 * Accessors are named getIsHa and getIsHb rather than isHa and isHb, so tools that derive
	 * properties from getter names see properties called isHa and isHb.
	 */
	public boolean getIsHa() {
		return isHa;
	}

	public void setIsHa(boolean isHa) {
		this.isHa = isHa;
	}

	public boolean getIsHb() {
		return isHb;
	}

	public void setIsHb(boolean isHb) {
		this.isHb = isHb;
	}

	/**
	 * Builds the text by concatenation; fields the constructor left unset print as null, and
	 * comment and ignition are wrapped in single quotes, so a row made with a null comment shows
	 * comment='null'.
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
				", ignition='" + ignition + '\'' +
				", sequenceNo=" + sequenceNo +
				", speed=" + speed +
				", odometer=" + odometer +
				", headingAngle=" + headingAngle +
				", isHa=" + isHa +
				", isHb=" + isHb +
				'}';
	}
}
