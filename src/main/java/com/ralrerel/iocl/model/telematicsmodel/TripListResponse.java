/*
 * Holds one trip record as delivered in a JSON payload, for Gson to fill by reflection and for
 * callers to read through plain getters and setters. Each field carries a @SerializedName key, so
 * Gson matches that exact, case-sensitive JSON key rather than the Java field name. @Expose keeps
 * the field in play when the Gson instance is built to skip unannotated fields. No member
 * computes, validates or links one value to another: every value is stored and returned as
 * received, and a key missing from the JSON leaves its field null.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization, which works
 * because every field is a String or Integer and both are serializable; adding a field of a
 * non-serializable type would make writing an instance throw NotSerializableException.
 */
public class TripListResponse implements Serializable {

    /**
     * Identifiers and counts use boxed Integer rather than int, so an absent or JSON null value
     * stays null instead of becoming 0; unboxing a null, as in int id = getTripId(), throws
     * NullPointerException.
     */
    @SerializedName("tripId")
    @Expose
    private Integer tripId;
    @SerializedName("fromLocName")
    @Expose
    private String fromLocName;
    @SerializedName("toLocName")
    @Expose
    private String toLocName;
    @SerializedName("vehicleNum")
    @Expose
    private String vehicleNum;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerId")
    @Expose
    private Integer customerId;
    /**
     * Actual start and end times are kept as raw strings and never parsed here, while the planned
     * times below are Integer, so the two pairs cannot be compared without converting one form;
     * the sender sets the format of either, not this class.
     */
    @SerializedName("actualStartTime")
    @Expose
    private String actualStartTime;
    @SerializedName("actualEndTime")
    @Expose
    private String actualEndTime;
    @SerializedName("primaryDriverName")
    @Expose
    private String primaryDriverName;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    /**
     * Gson reads an Integer field with its integer adapter, so a fractional number or an integer
     * beyond the Integer range, such as 3000000000, makes parsing of the whole response fail with
     * a JsonSyntaxException rather than leaving just this field null.
     */
    @SerializedName("planStartTime")
    @Expose
    private Integer planStartTime;
    @SerializedName("planEndTime")
    @Expose
    private Integer planEndTime;
    @SerializedName("fromLocationDesc")
    @Expose
    private String fromLocationDesc;
    @SerializedName("toLocationDesc")
    @Expose
    private String toLocationDesc;
    @SerializedName("vehicleTypeName")
    @Expose
    private String vehicleTypeName;
    @SerializedName("primaryDriverNum")
    @Expose
    private Integer primaryDriverNum;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("vehicleGroupId")
    @Expose
    private Integer vehicleGroupId;
    /**
     * The key is the lowercase tolocation, distinct from toLocName and toLocationDesc, and Gson
     * fills the three independently; a payload sending toLocation with a capital L would not match
     * this field and would leave it null.
     */
    @SerializedName("tolocation")
    @Expose
    private String tolocation;
    @SerializedName("deviceSerialNo")
    @Expose
    private String deviceSerialNo;
    /**
     * delayedhrs and eta are stored as sent, and nothing here derives them from planEndTime,
     * routeTravelDuration or the other time fields; the same holds for latestEstimatedArrival and
     * actualETA further down.
     */
    @SerializedName("delayedhrs")
    @Expose
    private Integer delayedhrs;
    @SerializedName("eta")
    @Expose
    private String eta;
    @SerializedName("routeTravelDuration")
    @Expose
    private Integer routeTravelDuration;
    @SerializedName("vehicleId")
    @Expose
    private Integer vehicleId;
    @SerializedName("routeId")
    @Expose
    private Integer routeId;
    /**
     * tripTotalKm is not worked out from the start and end readings. With tripStartKm 100 and
     * tripEndKm 250, the object still holds whatever tripTotalKm the JSON carried, or null if it
     * was absent, not 150, so callers that need a consistent distance must check or compute it
     * themselves.
     */
    @SerializedName("tripStartKm")
    @Expose
    private Integer tripStartKm;
    @SerializedName("tripEndKm")
    @Expose
    private Integer tripEndKm;
    @SerializedName("tripTotalKm")
    @Expose
    private Integer tripTotalKm;
    /**
     * tripTotalTime and tripTotalTimeFormatted are filled separately, so setting one through its
     * setter leaves the other unchanged and the two can disagree.
     */
    @SerializedName("tripTotalTime")
    @Expose
    private Integer tripTotalTime;
    @SerializedName("tripTotalTimeFormatted")
    @Expose
    private String tripTotalTimeFormatted;
    @SerializedName("manufacturerName")
    @Expose
    private String manufacturerName;
    /**
     * vehicleCapacity is a String here, whereas VehicleData holds the same key as an Integer, so
     * the caller must convert a value copied between the two.
     */
    @SerializedName("vehicleCapacity")
    @Expose
    private String vehicleCapacity;
    @SerializedName("tollClassificationName")
    @Expose
    private String tollClassificationName;
    @SerializedName("latestEstimatedArrival")
    @Expose
    private String latestEstimatedArrival;
    /**
     * status and tripStatus come from two different JSON keys and are kept apart; neither is
     * checked against a fixed set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tripStatus")
    @Expose
    private String tripStatus;
    @SerializedName("actualETA")
    @Expose
    private String actualETA;


    /**
     * Getters return the stored reference directly and setters assign without checks, so null is
     * accepted and returned unchanged.
     */
    public Integer getTripId() {
        return tripId;
    }

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
    }

    public String getFromLocName() {
        return fromLocName;
    }

    public void setFromLocName(String fromLocName) {
        this.fromLocName = fromLocName;
    }

    public String getToLocName() {
        return toLocName;
    }

    public void setToLocName(String toLocName) {
        this.toLocName = toLocName;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public String getPrimaryDriverName() {
        return primaryDriverName;
    }

    public void setPrimaryDriverName(String primaryDriverName) {
        this.primaryDriverName = primaryDriverName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Integer getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(Integer planStartTime) {
        this.planStartTime = planStartTime;
    }

    public Integer getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(Integer planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getFromLocationDesc() {
        return fromLocationDesc;
    }

    public void setFromLocationDesc(String fromLocationDesc) {
        this.fromLocationDesc = fromLocationDesc;
    }

    public String getToLocationDesc() {
        return toLocationDesc;
    }

    public void setToLocationDesc(String toLocationDesc) {
        this.toLocationDesc = toLocationDesc;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public Integer getPrimaryDriverNum() {
        return primaryDriverNum;
    }

    public void setPrimaryDriverNum(Integer primaryDriverNum) {
        this.primaryDriverNum = primaryDriverNum;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getVehicleGroupId() {
        return vehicleGroupId;
    }

    public void setVehicleGroupId(Integer vehicleGroupId) {
        this.vehicleGroupId = vehicleGroupId;
    }

    public String getTolocation() {
        return tolocation;
    }

    public void setTolocation(String tolocation) {
        this.tolocation = tolocation;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public Integer getDelayedhrs() {
        return delayedhrs;
    }

    public void setDelayedhrs(Integer delayedhrs) {
        this.delayedhrs = delayedhrs;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public Integer getRouteTravelDuration() {
        return routeTravelDuration;
    }

    public void setRouteTravelDuration(Integer routeTravelDuration) {
        this.routeTravelDuration = routeTravelDuration;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public Integer getTripStartKm() {
        return tripStartKm;
    }

    public void setTripStartKm(Integer tripStartKm) {
        this.tripStartKm = tripStartKm;
    }

    public Integer getTripEndKm() {
        return tripEndKm;
    }

    public void setTripEndKm(Integer tripEndKm) {
        this.tripEndKm = tripEndKm;
    }

    public Integer getTripTotalKm() {
        return tripTotalKm;
    }

    public void setTripTotalKm(Integer tripTotalKm) {
        this.tripTotalKm = tripTotalKm;
    }

    public Integer getTripTotalTime() {
        return tripTotalTime;
    }

    public void setTripTotalTime(Integer tripTotalTime) {
        this.tripTotalTime = tripTotalTime;
    }

    public String getTripTotalTimeFormatted() {
        return tripTotalTimeFormatted;
    }

    public void setTripTotalTimeFormatted(String tripTotalTimeFormatted) {
        this.tripTotalTimeFormatted = tripTotalTimeFormatted;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getVehicleCapacity() {
        return vehicleCapacity;
    }

    public void setVehicleCapacity(String vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public String getTollClassificationName() {
        return tollClassificationName;
    }

    public void setTollClassificationName(String tollClassificationName) {
        this.tollClassificationName = tollClassificationName;
    }

    public String getLatestEstimatedArrival() {
        return latestEstimatedArrival;
    }

    public void setLatestEstimatedArrival(String latestEstimatedArrival) {
        this.latestEstimatedArrival = latestEstimatedArrival;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTripStatus() { return tripStatus; }

    public void setTripStatus(String tripStatus) { this.tripStatus = tripStatus; }

    public String getActualETA() { return actualETA; }

    public void setActualETA(String actualETA) { this.actualETA = actualETA; }


}
