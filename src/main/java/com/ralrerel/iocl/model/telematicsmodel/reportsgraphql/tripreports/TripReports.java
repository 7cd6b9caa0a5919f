/*
 * Holds one row of a trip report as a mutable value object: the constructor sets all sixteen
 * fields in a fixed order, and each field then has a plain getter and setter. Nothing here
 * computes or validates values, so every duration, distance, speed and count is what the caller
 * supplied, and any of them may be null because all are boxed types.
 */
package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.tripreports;

public class TripReports{
    private String tripName;
    /**
     * Scheduled and actual start and end are each a single String carrying time and location
     * together, so nothing here can split, compare or sort them; a caller that needs the time
     * alone must parse the text itself.
     */
    private String scheduledStartTimeAndLocation;
    private String actualStartTimeAndLocation;
    private String scheduledEndTimeAndLocation;
    private String actualEndTimeAndLocation;
    /**
     * Route breach and waypoint details are likewise free text rather than structured lists.
     */
    private String routeBreachDetails;
    private String wayPointsDetails;
    /**
     * The distance field is named totalDistance here, singular, unlike totalDistances in
     * IgnitionOnOff, so its accessors are getTotalDistance and setTotalDistance and shared code
     * must use this exact name.
     */
    private Double totalDistance;
    private Double totalRunningTime;
    private Double totalHaltTime;
    /**
     * Counts are Integer while times and distances are Double; mixing them in arithmetic unboxes
     * both, which throws NullPointerException if either is null.
     */
    private Integer totalHaCount;
    private Integer totalHbCount;
    private Double avgSpeed;
    private Double totalIdlingTime;
    private Double totalOsDistances;
    /**
     * maxSpeed is stored independently of avgSpeed, and no check keeps maxSpeed at or above
     * avgSpeed.
     */
    private Double maxSpeed;

    /**
     * Parameters are bound by position: seven Strings come first, then Doubles and Integers in
     * runs, so passing actualStartTimeAndLocation in the scheduled slot, or totalHaltTime in the
     * totalRunningTime slot, compiles and stores the values swapped.
     */
    public TripReports(String tripName,
                       String scheduledStartTimeAndLocation,
                       String actualStartTimeAndLocation,
                       String scheduledEndTimeAndLocation,
                       String actualEndTimeAndLocation,
                       String routeBreachDetails,
                       String wayPointsDetails,
                       Double totalDistance,
                       Double totalRunningTime,
                       Double totalHaltTime,
                       Integer totalHaCount,
                       Integer totalHbCount,
                       Double avgSpeed,
                       Double totalIdlingTime,
                       Double totalOsDistances,
                       Double maxSpeed) {
        this.tripName = tripName;
        this.scheduledStartTimeAndLocation = scheduledStartTimeAndLocation;
        this.actualStartTimeAndLocation = actualStartTimeAndLocation;
        this.scheduledEndTimeAndLocation = scheduledEndTimeAndLocation;
        this.actualEndTimeAndLocation = actualEndTimeAndLocation;
        this.routeBreachDetails = routeBreachDetails;
        this.wayPointsDetails = wayPointsDetails;
        this.totalDistance = totalDistance;
        this.totalRunningTime = totalRunningTime;
        this.totalHaltTime = totalHaltTime;
        this.totalHaCount = totalHaCount;
        this.totalHbCount = totalHbCount;
        this.avgSpeed = avgSpeed;
        this.totalIdlingTime = totalIdlingTime;
        this.totalOsDistances = totalOsDistances;
        this.maxSpeed = maxSpeed;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public String getScheduledStartTimeAndLocation() {
        return scheduledStartTimeAndLocation;
    }

    public void setScheduledStartTimeAndLocation(String scheduledStartTimeAndLocation) {
        this.scheduledStartTimeAndLocation = scheduledStartTimeAndLocation;
    }

    public String getActualStartTimeAndLocation() {
        return actualStartTimeAndLocation;
    }

    public void setActualStartTimeAndLocation(String actualStartTimeAndLocation) {
        this.actualStartTimeAndLocation = actualStartTimeAndLocation;
    }

    public String getScheduledEndTimeAndLocation() {
        return scheduledEndTimeAndLocation;
    }

    public void setScheduledEndTimeAndLocation(String scheduledEndTimeAndLocation) {
        this.scheduledEndTimeAndLocation = scheduledEndTimeAndLocation;
    }

    public String getActualEndTimeAndLocation() {
        return actualEndTimeAndLocation;
    }

    public void setActualEndTimeAndLocation(String actualEndTimeAndLocation) {
        this.actualEndTimeAndLocation = actualEndTimeAndLocation;
    }

    public String getRouteBreachDetails() {
        return routeBreachDetails;
    }

    public void setRouteBreachDetails(String routeBreachDetails) {
        this.routeBreachDetails = routeBreachDetails;
    }

    public String getWayPointsDetails() {
        return wayPointsDetails;
    }

    public void setWayPointsDetails(String wayPointsDetails) {
        this.wayPointsDetails = wayPointsDetails;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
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

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Setters overwrite without checks, so a row can be adjusted after construction, for instance
     * to fill maxSpeed later, and any later reader sees the new value.
     */
    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}
