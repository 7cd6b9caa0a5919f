/*
 * Holds the create-trip body for Gson to write out. Each field is set once by the constructor and
 * has no getter or setter. Because every field carries @Expose, the body is written the same way
 * whether or not the Gson instance is set to require @Expose.
 */
package com.ralrerel.iocl.model.telematicsmodel.createtrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the create-trip call (POST trips/{vehicleId}), filled by CreateTripActivity: the driver
 * (crew id), the client, the from / via / to places with their coordinates, and the planned start
 * and end times in epoch seconds.
 */
public class CreateTripRequest {
    @SerializedName("crewId")
    @Expose
    private Integer crewId;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * Together with sourceLng, this pins the source place, and destinationLat and destinationLng
     * do the same for the destination. via is text only and has no coordinates of its own.
     */
    @SerializedName("sourceLat")
    @Expose
    private Double sourceLat;
    @SerializedName("sourceLng")
    @Expose
    private Double sourceLng;
    @SerializedName("via")
    @Expose
    private String via;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("destinationLat")
    @Expose
    private Double destinationLat;
    @SerializedName("destinationLng")
    @Expose
    private Double destinationLng;
    @SerializedName("plannedStartTime")
    @Expose
    private Long plannedStartTime;
    @SerializedName("plannedEndTime")
    @Expose
    private Long plannedEndTime;

    /**
     * The arguments run in the same order as the JSON keys. They are stored without checks, so a
     * null argument stays null in the request.
     */
    public CreateTripRequest(Integer crewId, String clientName, String source, Double sourceLat, Double sourceLng,
                             String via, String destination, Double destinationLat, Double destinationLng,
                             Long plannedStartTime, Long plannedEndTime) {
        this.crewId = crewId;
        this.clientName = clientName;
        this.source = source;
        this.sourceLat = sourceLat;
        this.sourceLng = sourceLng;
        this.via = via;
        this.destination = destination;
        this.destinationLat = destinationLat;
        this.destinationLng = destinationLng;
        this.plannedStartTime = plannedStartTime;
        this.plannedEndTime = plannedEndTime;
    }
}
