/*
 * Carries one distance-per-date summary for a device; Gson maps it from JSON through the annotated
 * keys, and it can also be built directly with the four-argument constructor.
 */
package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.kmreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetKmSummary{

	@SerializedName("uniqueId")
	@Expose
	private String uniqueId;

	@SerializedName("totaldist")
	@Expose
	private Double totaldist;

	@SerializedName("date")
	@Expose
	private String date;

	private String vehicleNumber;

    public GetKmSummary(String uniqueId, Double totaldist, String date, String vehicleNumber) {
        this.uniqueId = uniqueId;
        this.totaldist = totaldist;
        this.date = date;
        this.vehicleNumber = vehicleNumber;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Double getTotaldist() {
        return totaldist;
    }

    public void setTotaldist(Double totaldist) {
        this.totaldist = totaldist;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
