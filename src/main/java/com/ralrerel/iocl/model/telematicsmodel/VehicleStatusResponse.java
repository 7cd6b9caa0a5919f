/*
 * Holds vehicle counts by state (running, offline, idle and overspeed) along with a code and msg,
 * as parsed by Gson from the JSON keys named in @SerializedName. The counts are independent
 * Integer values, null when absent, and nothing relates them to each other or to a total.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleStatusResponse {

    @SerializedName("running")
    @Expose
    private Integer running;
    @SerializedName("offline")
    @Expose
    private Integer offline;
    @SerializedName("idle")
    @Expose
    private Integer idle;
    @SerializedName("overspeed")
    @Expose
    private Integer overspeed;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("msg")
    @Expose
    private String msg;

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

    public Integer getRunning() {
        return running;
    }

    public void setRunning(Integer running) {
        this.running = running;
    }

    public Integer getOffline() {
        return offline;
    }

    public void setOffline(Integer offline) {
        this.offline = offline;
    }

    public Integer getIdle() {
        return idle;
    }

    public void setIdle(Integer idle) {
        this.idle = idle;
    }

    public Integer getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(Integer overspeed) {
        this.overspeed = overspeed;
    }


    @Override
    public String toString() {
        // Output follows field declaration order, not the getter order above, and prints null for
        // any absent value, for example running=5, offline=null when offline was missing; a null
        // msg appears as msg='null'.
        return "VehicleStatusResponse{" +
                "running=" + running +
                ", offline=" + offline +
                ", idle=" + idle +
                ", overspeed=" + overspeed +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

}
