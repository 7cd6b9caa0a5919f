/*
 * Holds one row of an ignition report as a mutable value object: the constructor fills all
 * thirteen fields at once, and each field then has a getter and setter to read or replace it. No
 * method derives, checks or converts anything, so every time, address, total and count is exactly
 * what the caller passed in, including null.
 */
package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.ignitionreports;

public class IgnitionOnOff {

    /**
     * Start and end times are kept as text, so nothing here parses them or checks that the end
     * comes after the start; formatting and ordering rest with whoever builds the row.
     */
    private String startTime;
    private String endTime;
    private String startAddress;
    private String endAddress;
    /**
     * Numeric fields use boxed Double and Integer so a missing value can be stored as null; a
     * caller unboxing one into a double or int throws NullPointerException when it is null.
     */
    private Double alertDuration;
    private Double totalDistances;
    private Double totalRunningTime;
    private Double totalHaltTime;
    private Integer totalHaCount;
    private Integer totalHbCount;
    private Double avgSpeed;
    private Double totalIdlingTime;
    private Double totalOsDistances;

    /**
     * Arguments are assigned purely by position, and many neighbours share a type (four Strings,
     * then runs of Double), so passing totalHaltTime where totalRunningTime belongs compiles and
     * silently swaps the two values.
     */
    public IgnitionOnOff(String startTime,
                         String endTime,
                         String startAddress,
                         String endAddress,
                         Double alertDuration,
                         Double totalDistances,
                         Double totalRunningTime,
                         Double totalHaltTime,
                         Integer totalHaCount,
                         Integer totalHbCount,
                         Double avgSpeed,
                         Double totalIdlingTime,
                         Double totalOsDistances) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.alertDuration = alertDuration;
        this.totalDistances = totalDistances;
        this.totalRunningTime = totalRunningTime;
        this.totalHaltTime = totalHaltTime;
        this.totalHaCount = totalHaCount;
        this.totalHbCount = totalHbCount;
        this.avgSpeed = avgSpeed;
        this.totalIdlingTime = totalIdlingTime;
        this.totalOsDistances = totalOsDistances;

    }

    /**
     * Accessors appear in a different order from the fields and constructor parameters, so match
     * them by name, not by position.
     */
    public Double getTotalDistances() {
        return totalDistances;
    }

    /**
     * Setters replace a value without validation, so a negative or null total is stored as given.
     */
    public void setTotalDistances(Double totalDistances) {
        this.totalDistances = totalDistances;
    }

    public Double getTotalRunningTime() {
        return totalRunningTime;
    }

    public void setTotalRunningTime(Double totalRunningTime) {
        this.totalRunningTime = totalRunningTime;
    }

    public Double getTotalHaltTime() {
        return totalHaltTime;
    }

    public void setTotalHaltTime(Double totalHaltTime) {
        this.totalHaltTime = totalHaltTime;
    }

    public Integer getTotalHaCount() {
        return totalHaCount;
    }

    public void setTotalHaCount(Integer totalHaCount) {
        this.totalHaCount = totalHaCount;
    }

    public Integer getTotalHbCount() {
        return totalHbCount;
    }

    public void setTotalHbCount(Integer totalHbCount) {
        this.totalHbCount = totalHbCount;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public Double getTotalIdlingTime() {
        return totalIdlingTime;
    }

    public void setTotalIdlingTime(Double totalIdlingTime) {
        this.totalIdlingTime = totalIdlingTime;
    }

    public Double getTotalOsDistances() {
        return totalOsDistances;
    }

    public void setTotalOsDistances(Double totalOsDistances) {
        this.totalOsDistances = totalOsDistances;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public Double getAlertDuration() {
        return alertDuration;
    }

    public void setAlertDuration(Double alertDuration) {
        this.alertDuration = alertDuration;
    }
}
