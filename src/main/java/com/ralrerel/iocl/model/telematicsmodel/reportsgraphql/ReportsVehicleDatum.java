/*
 * Pairs a vehicle number with its list of ReportsVehicleDateValueObject entries. It has no Gson
 * annotations and no no-argument constructor, so it is built by code through its constructor
 * rather than read straight from JSON.
 */
package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql;

import java.util.ArrayList;

public class ReportsVehicleDatum {
    private String vehicleNumber;
    /**
     * The null initializer is always overwritten, because the only constructor assigns this field.
     */
    private ArrayList<ReportsVehicleDateValueObject> reportsVehicleDateValueObjects = null;

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here, and a null list is accepted without a check.
     */
    public ReportsVehicleDatum(String vehicleNumber, ArrayList<ReportsVehicleDateValueObject> reportsVehicleDateValueObjects) {
        this.vehicleNumber = vehicleNumber;
        this.reportsVehicleDateValueObjects = reportsVehicleDateValueObjects;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public ArrayList<ReportsVehicleDateValueObject> getReportsVehicleDateValueObjects() {
        return reportsVehicleDateValueObjects;
    }

    public void setReportsVehicleDateValueObjects(ArrayList<ReportsVehicleDateValueObject> reportsVehicleDateValueObjects) {
        this.reportsVehicleDateValueObjects = reportsVehicleDateValueObjects;
    }
}
