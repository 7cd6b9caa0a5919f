package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.trackingreports;

/**
 * One row of the Tracking report (a sample of the track every offset minutes): time as epoch
 * seconds text, speed (km/h), distance covered since the start (km), address and battery status.
 */
public class TrackingReport {
    private String startTime;
    private Double speed;
    private Double cumulativeDistance;
    private String address;
    private String batteryStatus;

    public TrackingReport(String startTime, Double speed, Double cumulativeDistance, String address, String batteryStatus) {
        this.startTime = startTime;
        this.speed = speed;
        this.cumulativeDistance = cumulativeDistance;
        this.address = address;
        this.batteryStatus = batteryStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public Double getSpeed() {
        return speed;
    }

    public Double getCumulativeDistance() {
        return cumulativeDistance;
    }

    public String getAddress() {
        return address;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }
}
