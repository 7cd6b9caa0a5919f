/*
 * Holds one AOI visit as three Strings, a name and the in and out times. The constructor sets them
 * and keeps the times as given, with no parsing or check that the out time follows the in time.
 */
package com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.aoireports;

public class AOIReports

{

    private String aoiName;
    private String aoiInTime;
    private String aoiOutTime;

    /**
     * Arguments go in the order name, in time, out time; all three are Strings, so swapping the
     * two times still compiles.
     */
    public AOIReports(String aoiName, String aoiInTime, String aoiOutTime) {
        this.aoiName = aoiName;
        this.aoiInTime = aoiInTime;
        this.aoiOutTime = aoiOutTime;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiInTime() {
        return aoiInTime;
    }

    public void setAoiInTime(String aoiInTime) {
        this.aoiInTime = aoiInTime;
    }

    public String getAoiOutTime() {
        return aoiOutTime;
    }

    public void setAoiOutTime(String aoiOutTime) {
        this.aoiOutTime = aoiOutTime;
    }

}
