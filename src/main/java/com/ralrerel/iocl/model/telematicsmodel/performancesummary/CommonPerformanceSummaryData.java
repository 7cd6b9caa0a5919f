/*
 * Carries one set of driving performance figures that Gson reads from JSON keys of the same names,
 * with the keys HA and HB mapped onto the fields hA and hB. Every figure is kept as a String
 * exactly as sent, so no parsing, rounding or unit handling happens here, and callers that need
 * numbers must convert them. Unlike the two response classes in this package, it has no code or
 * msg field, so it holds only the figures and no request status.
 */
package com.ralrerel.iocl.model.telematicsmodel.performancesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonPerformanceSummaryData {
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
     * The JSON key is upper-case HA, so this annotation, not the field name, decides the match;
     * renaming the field is harmless, but changing the annotation stops the value from being read.
     */
    @SerializedName("HA")
    @Expose
    private String hA;
    /**
     * Same rule as HA: the upper-case key HB is matched only through this annotation.
     */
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
     * These accessors are named getHA and setHA, while the two response classes use gethA and
     * sethA, so code or bean tools that look up properties by name see different names for the
     * same key.
     */
    public String getHA() {
        return hA;
    }

    public void setHA(String hA) {
        this.hA = hA;
    }

    public String getHB() {
        return hB;
    }

    public void setHB(String hB) {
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
        // Each String field is wrapped in single quotes, so a missing value prints as 'null' and
        // an empty one as ''.
        return "CommonPerformanceSummaryData{" +
                "overspeedPercent='" + overspeedPercent + '\'' +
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
