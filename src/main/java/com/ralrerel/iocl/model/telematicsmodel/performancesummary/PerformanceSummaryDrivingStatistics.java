/*
 * Reads a driving statistics response through Gson: the same nine performance figures as
 * CommonPerformanceSummaryData, plus an Integer code and a String msg. The figures stay as Strings
 * as sent, while code is boxed, so it is null rather than 0 when the key is missing. The class
 * implements Serializable, and every field is a String or an Integer, both of which are
 * serializable. It has no constructor, so Gson and callers start from an empty instance and fill
 * it through the setters.
 */
package com.ralrerel.iocl.model.telematicsmodel.performancesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerformanceSummaryDrivingStatistics implements Serializable

{

    /**
     * A missing "code" key leaves this null, so unboxing it into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("overspeedPercent")
    @Expose
    private String overspeedPercent;
    @SerializedName("engineIdling")
    @Expose
    private String engineIdling;
    @SerializedName("drivingScore")
    @Expose
    private String drivingScore;
    /**
     * The upper-case keys HA and HB are matched only through their annotations, and the accessors
     * gethA and sethA follow the lower-case field names.
     */
    @SerializedName("HA")
    @Expose
    private String hA;
    @SerializedName("HB")
    @Expose
    private String hB;
    @SerializedName("stops")
    @Expose
    private String stops;
    @SerializedName("engineHrs")
    @Expose
    private String engineHrs;
    @SerializedName("overspeed")
    @Expose
    private String overspeed;
    @SerializedName("kmTravelled")
    @Expose
    private String kmTravelled;
    /**
     * Read from the "msg" key alongside code.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getOverspeedPercent() {
        return overspeedPercent;
    }

    public void setOverspeedPercent(String overspeedPercent) {
        this.overspeedPercent = overspeedPercent;
    }

    public String getEngineIdling() {
        return engineIdling;
    }

    public void setEngineIdling(String engineIdling) {
        this.engineIdling = engineIdling;
    }

    public String getDrivingScore() {
        return drivingScore;
    }

    public void setDrivingScore(String drivingScore) {
        this.drivingScore = drivingScore;
    }

    public String gethA() {
        return hA;
    }

    public void sethA(String hA) {
        this.hA = hA;
    }

    public String gethB() {
        return hB;
    }

    public void sethB(String hB) {
        this.hB = hB;
    }

    public String getStops() {
        return stops;
    }

    public void setStops(String stops) {
        this.stops = stops;
    }

    public String getEngineHrs() {
        return engineHrs;
    }

    public void setEngineHrs(String engineHrs) {
        this.engineHrs = engineHrs;
    }

    public String getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(String overspeed) {
        this.overspeed = overspeed;
    }

    public String getKmTravelled() {
        return kmTravelled;
    }

    public void setKmTravelled(String kmTravelled) {
        this.kmTravelled = kmTravelled;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // code is printed bare, so a null shows as null, while every String field is wrapped in
        // single quotes, for example code=200, msg='ok'.
        return "PerformanceSummaryDrivingStatistics{" +
                "code=" + code +
                ", overspeedPercent='" + overspeedPercent + '\'' +
                ", engineIdling='" + engineIdling + '\'' +
                ", drivingScore='" + drivingScore + '\'' +
                ", hA='" + hA + '\'' +
                ", hB='" + hB + '\'' +
                ", stops='" + stops + '\'' +
                ", engineHrs='" + engineHrs + '\'' +
                ", overspeed='" + overspeed + '\'' +
                ", kmTravelled='" + kmTravelled + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
