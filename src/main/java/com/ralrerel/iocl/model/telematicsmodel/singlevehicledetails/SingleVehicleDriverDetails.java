package com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails;

import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsPrimaryDriver;

/**
 * The vehicle's primary driver in the single-vehicle reply: the same name and mobile number as the
 * real-time details' driver.
 */
public class SingleVehicleDriverDetails extends RealTimeDetailsPrimaryDriver {
}
