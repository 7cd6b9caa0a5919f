package com.ralrerel.iocl.model.searchoutlet.commonSearchByCityStateNearMeHighway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;

import java.util.List;

/**
 * Reply of the term search that fills the state, city and highway suggestions. status is
 * "Success" or "Fail"; on Fail errorMessage says why. Each entry is read only for its state,
 * city or highway, the keys CommonFindByData already maps, so the entries reuse that class. The
 * list stays null when the key is missing.
 */
public class CommonSearchByResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("data")
    @Expose
    private List<CommonFindByData> data = null;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<CommonFindByData> getData() {
        return data;
    }
}
