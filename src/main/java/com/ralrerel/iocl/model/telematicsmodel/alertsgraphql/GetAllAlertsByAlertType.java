package com.ralrerel.iocl.model.telematicsmodel.alertsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One alert of the getAllAlertsByAlertType answer: a Gson row of AlertData (the raw post), or a row
 * built from the Apollo answer. Field names are the JSON keys; vehicleNumber is added by the app from
 * the vehicle cache. from_ts and to_ts are epoch seconds as text.
 */
public class GetAllAlertsByAlertType {
    @SerializedName("uniqueid")
    @Expose
    private String uniqueid;
    @SerializedName("alerttype")
    @Expose
    private String alerttype;
    @SerializedName("alertvalue")
    @Expose
    private String alertvalue;
    @SerializedName("from_ts")
    @Expose
    private String fromTs;
    @SerializedName("to_ts")
    @Expose
    private String toTs;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("view_status")
    @Expose
    private boolean viewStatus;
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    @SerializedName("__typename")
    @Expose
    private String typename;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    public GetAllAlertsByAlertType(String uniqueid, String alerttype, String alertvalue, String from_ts, String to_ts,
                                   String address, boolean view_status, double lat, double lng, String __typename,
                                   String vehicleNumber) {
        this.uniqueid = uniqueid;
        this.alerttype = alerttype;
        this.alertvalue = alertvalue;
        this.fromTs = from_ts;
        this.toTs = to_ts;
        this.address = address;
        this.viewStatus = view_status;
        this.lat = lat;
        this.lng = lng;
        this.typename = __typename;
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getFromTs() {
        return fromTs;
    }

    public String getAddress() {
        return address;
    }

    public String getAlertvalue() {
        return alertvalue;
    }

    /** Primitive, so putExtra stores a double that getDoubleExtra reads back. */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
