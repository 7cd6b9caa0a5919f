package com.ralrerel.iocl.model.telematicsmodel.performancesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the today performance summary call; the metrics sit under "today". A body
 * without code is success. Code 304 comes with a msg and means the telematics token is no
 * longer valid.
 */
public class PerformanceSummaryTodayResponse {
    /**
     * Integer, not int: it is null when the key is absent, which is how success is told.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("today")
    @Expose
    private CommonPerformanceSummaryData today;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CommonPerformanceSummaryData getToday() {
        return today;
    }
}
