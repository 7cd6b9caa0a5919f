package com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails;

/**
 * The vehicle's primary driver in the single-vehicle reply. No screen reads its fields, so Gson
 * skips them.
 */
public class SingleVehicleDriverDetails {
}
