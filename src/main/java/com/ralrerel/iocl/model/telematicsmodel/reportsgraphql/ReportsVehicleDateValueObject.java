package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql;

/**
 * One cell of the Km table: the day label (as DateUtils.removeThAndParseDateForAnalytics gives it)
 * and the distance text of one vehicle on that day.
 */
public class ReportsVehicleDateValueObject {
    private String days;
    private String value;

    public ReportsVehicleDateValueObject(String days, String value) {
        this.days = days;
        this.value = value;
    }

    public String getDays() {
        return days;
    }

    public String getValue() {
        return value;
    }
}
