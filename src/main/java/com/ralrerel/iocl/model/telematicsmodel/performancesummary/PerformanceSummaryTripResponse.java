/*
 * Reads the response to a trip performance request through Gson: an Integer code and a String msg,
 * followed by the nine performance figures also carried by CommonPerformanceSummaryData. Its
 * fields and their JSON keys match PerformanceSummaryDrivingStatistics, but it does not implement
 * Serializable, and its toString lists msg second rather than last. All figures stay as Strings
 * exactly as sent, and any key absent from the JSON leaves its field null.
 */
package com.ralrerel.iocl.model.telematicsmodel.performancesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerformanceSummaryTripResponse

{

    /**
     * Boxed, so a response without "code" gives null here; check for null before comparing it with
     * an int, or unboxing throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("msg")
    @Expose
    private String msg;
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
     * The keys HA and HB are upper-case in the JSON and reach hA and hB only through these
     * annotations.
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

    /**
     * The lower-case h in gethA and sethA follows the field name; CommonPerformanceSummaryData
     * spells the same property getHA.
     */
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

    @Override
    public String toString() {
        // code is printed without quotes and all the other fields with them, in declaration order,
        // so code and msg appear first.
        return "PerformanceSummaryTripResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", overspeedPercent='" + overspeedPercent + '\'' +
                ", engineIdling='" + engineIdling + '\'' +
                ", drivingScore='" + drivingScore + '\'' +
                ", hA='" + hA + '\'' +
                ", hB='" + hB + '\'' +
                ", stops='" + stops + '\'' +
                ", engineHrs='" + engineHrs + '\'' +
                ", overspeed='" + overspeed + '\'' +
                ", kmTravelled='" + kmTravelled + '\'' +
                '}';
    }
}
