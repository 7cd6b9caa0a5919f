package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.overspeedreports;

/**
 * One overspeed session: start and end (epoch seconds text), where it began, how long it lasted
 * (seconds), the distance driven over the limit (km), the average speed and the harsh
 * acceleration and braking counts within it.
 */
public class OverSpeed {
    private String startTime;
    private String endTime;
    private String address;
    private Double alertDuration;
    private Double osDistances;
    private Double avgSpeed;
    private Integer haCount;
    private Integer hbCount;

    public OverSpeed(String startTime, String endTime, String address, Double alertDuration, Double osDistances,
                     Double avgSpeed, Integer haCount, Integer hbCount) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.address = address;
        this.alertDuration = alertDuration;
        this.osDistances = osDistances;
        this.avgSpeed = avgSpeed;
        this.haCount = haCount;
        this.hbCount = hbCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public Double getOsDistances() {
        return osDistances;
    }
}
