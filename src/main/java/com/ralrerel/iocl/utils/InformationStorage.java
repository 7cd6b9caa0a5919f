/*
 * Holds app-wide cached values in one lazily created instance: four maps of performance summary
 * results and the user's last known location. Callers obtain the instance through getInstance and
 * then read or replace the maps, either through the public fields or through the getters and
 * setters. Neither getInstance nor the maps use any locking.
 */
package com.ralrerel.iocl.utils;

import android.location.Location;

import com.ralrerel.iocl.Reports.GetConsolidatedReportQuery.Report;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;

import java.util.HashMap;

public class InformationStorage {

     /**
      * Private, so getInstance is the only way to obtain an object.
      */
     private InformationStorage() {}

    private Location location;

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static InformationStorage informationStorage;

    public HashMap<String, PerformanceSummaryTripResponse> tripPerformanceSummaryDataHashMap = new HashMap<>();
    public HashMap<String, Report> tripPerformanceSummaryGraphQLDataHashMap = new HashMap<>();
    public HashMap<String, CommonPerformanceSummaryData> commonPerformanceSummaryDataHashMap = new HashMap<>();
    /**
     * The outer key is a device ID, as its getter shows; the inner keys are not interpreted here.
     */
    public HashMap<String,HashMap<String,Report>> commonPerformanceSummaryGraphQLDataHashMap = new HashMap<>();

    public static InformationStorage getInstance() {
        if (informationStorage == null) {
            informationStorage = new InformationStorage();
        }
        return informationStorage;
    }

    public HashMap<String, PerformanceSummaryTripResponse> getTripPerformanceSummaryDataHashMap() {
        return tripPerformanceSummaryDataHashMap;
    }

    /**
     * Replaces the map reference, so a map fetched earlier from the getter is no longer the stored
     * one; the same holds for the other setters.
     */
    public void setTripPerformanceSummaryDataHashMap(HashMap<String, PerformanceSummaryTripResponse> tripPerformanceSummaryDataHashMap) {
        this.tripPerformanceSummaryDataHashMap = tripPerformanceSummaryDataHashMap;
    }

    public HashMap<String, Report> getTripPerformanceSummaryGraphQLDataHashMap() {
        return tripPerformanceSummaryGraphQLDataHashMap;
    }

    public void setTripPerformanceSummaryGraphQLDataHashMap(HashMap<String, Report> tripPerformanceSummaryGraphQLDataHashMap) {
        this.tripPerformanceSummaryGraphQLDataHashMap = tripPerformanceSummaryGraphQLDataHashMap;
    }

    public HashMap<String, CommonPerformanceSummaryData> getCommonPerformanceSummaryDataHashMap() {
        return commonPerformanceSummaryDataHashMap;
    }

    public void setCommonPerformanceSummaryDataHashMap(HashMap<String, CommonPerformanceSummaryData> commonPerformanceSummaryDataHashMap) {
        this.commonPerformanceSummaryDataHashMap = commonPerformanceSummaryDataHashMap;
    }

    /**
     * Returns the device's inner map, or null when the device has no entry or maps to null; the
     * double lookup gives the same result as a single get.
     */
    public HashMap<String, Report> getCommonPerformanceSummaryGraphQLDataHashMap(String deviceID) {
        if(commonPerformanceSummaryGraphQLDataHashMap.get(deviceID) != null){
            return commonPerformanceSummaryGraphQLDataHashMap.get(deviceID);
        }
        return null;
    }

    public void setCommonPerformanceSummaryGraphQLDataHashMap(HashMap<String, HashMap<String, Report>> commonPerformanceSummaryGraphQLDataHashMap) {
        this.commonPerformanceSummaryGraphQLDataHashMap = commonPerformanceSummaryGraphQLDataHashMap;
    }

    /**
     * Stores the given reference as is; passing null clears the location.
     */
    public void setUserLocation(Location location){
        this.location = location;
    }

    public Location getUserLocation(){
        return this.location;
    }
}
