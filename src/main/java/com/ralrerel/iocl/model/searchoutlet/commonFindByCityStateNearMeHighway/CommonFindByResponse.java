package com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrerel.iocl.model.searchoutlet.PolyLineData;

import java.util.List;

/**
 * Reply of the outlet find-by calls (city, state, near me, highway, route). status is "Success"
 * or "Fail"; on Fail errorMessage says why. A route search also returns the route's points.
 * Both lists stay null when their key is missing.
 */
public class CommonFindByResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("data")
    @Expose
    private List<CommonFindByData> data = null;
    @SerializedName("polyline")
    @Expose
    private List<PolyLineData> polyLineDataList = null;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<CommonFindByData> getData() {
        return data;
    }

    public List<PolyLineData> getPolyLineDataList() {
        return polyLineDataList;
    }
}
