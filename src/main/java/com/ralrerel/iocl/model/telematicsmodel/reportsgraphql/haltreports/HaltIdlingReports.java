package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.haltreports;

/**
 * One halt or idling session: start and end as epoch seconds text, its duration in seconds and
 * the address where the vehicle stood.
 */
public class HaltIdlingReports {
    private String startTime;
    private String endTime;
    private Double alertDuration;
    private String address;

    public HaltIdlingReports(String startTime, String endTime, Double alertDuration, String address) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.alertDuration = alertDuration;
        this.address = address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Double getAlertDuration() {
        return alertDuration;
    }

    public String getAddress() {
        return address;
    }
}
