package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.panicreports;

/**
 * One panic alert: when it was raised and cleared (epoch seconds text) and where.
 */
public class PanicReports {
    private String startTime;
    private String endTime;
    private String alertAddress;

    public PanicReports(String startTime, String endTime, String alertAddress) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.alertAddress = alertAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAlertAddress() {
        return alertAddress;
    }
}
