/*
 * Carries trip-count totals plus a code and msg pair from one JSON response, filled by Gson
 * through the @SerializedName keys and read back through getters. Nothing here checks that ontime,
 * scheduled, delayed and deviated add up to totaltrips: each count is kept exactly as received,
 * and any missing key stays null.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripStatusResponse {

    @SerializedName("totaltrips")
    @Expose
    private Integer totaltrips;
    @SerializedName("ontime")
    @Expose
    private Integer ontime;
    @SerializedName("scheduled")
    @Expose
    private Integer scheduled;
    @SerializedName("delayed")
    @Expose
    private Integer delayed;
    @SerializedName("deviated")
    @Expose
    private Integer deviated;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getTotaltrips() {
        return totaltrips;
    }

    public void setTotaltrips(Integer totaltrips) {
        this.totaltrips = totaltrips;
    }

    public Integer getOntime() {
        return ontime;
    }

    public void setOntime(Integer ontime) {
        this.ontime = ontime;
    }

    public Integer getScheduled() {
        return scheduled;
    }

    public void setScheduled(Integer scheduled) {
        this.scheduled = scheduled;
    }

    public Integer getDelayed() {
        return delayed;
    }

    public void setDelayed(Integer delayed) {
        this.delayed = delayed;
    }

    public Integer getDeviated() {
        return deviated;
    }

    public void setDeviated(Integer deviated) {
        this.deviated = deviated;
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

    @Override
    public String toString() {
        // String concatenation prints a null Integer as null, so a response lacking delayed shows
        // delayed=null. msg is wrapped in single quotes, which makes a null msg print as
        // msg='null', the same as the four-letter text null.
        return "TripStatusResponse{" +
                "totaltrips=" + totaltrips +
                ", ontime=" + ontime +
                ", scheduled=" + scheduled +
                ", delayed=" + delayed +
                ", deviated=" + deviated +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
