package com.ralrerel.iocl.model.telematicsmodel.performancesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the month performance summary call; the metrics sit under "month". A body
 * without code is success. Code 304 comes with a msg and means the telematics token is no
 * longer valid.
 */
public class PerformanceSummaryMonthsResponse {
    /**
     * Integer, not int: it is null when the key is absent, which is how success is told.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("month")
    @Expose
    private CommonPerformanceSummaryData month;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CommonPerformanceSummaryData getMonth() {
        return month;
    }
}
