package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.daywisereports;

/**
 * One row of the Day Wise report. date is epoch seconds as text (or "N/A"); speedStatus is the
 * "min-max" speed text with the average appended; address holds the travelled areas.
 */
public class DayWiseReport {
    private String date;
    private String startTime;
    private String endTime;
    private String startAddress;
    private String endAddress;
    private Double totalDistance;
    private String speedStatus;
    private String address;

    public DayWiseReport(String date, String startTime, String endTime, String startAddress, String endAddress,
                         Double totalDistance, String speedStatus, String address) {
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.totalDistance = totalDistance;
        this.speedStatus = speedStatus;
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getSpeedStatus() {
        return speedStatus;
    }

    public String getAddress() {
        return address;
    }
}
