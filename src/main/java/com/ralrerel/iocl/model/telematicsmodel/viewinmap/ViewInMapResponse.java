/*
 * Holds the JSON reply for a vehicle shown on a map, read by Gson from the keys in each
 * @SerializedName into the matching fields, with the nested primaryDriver built as a
 * ViewInMapDriver. It carries the same keys as the single-vehicle model apart from tripId, and
 * lastrxtime is an Integer rather than a String, so a value only parses here if it is a whole
 * number within int range. Accessors simply read or replace fields, and absent keys leave null
 * because every field is boxed. toString lists every field for logging.
 */
package com.ralrerel.iocl.model.telematicsmodel.viewinmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson uses the implicit no-arg constructor and writes fields reflectively, so setter logic never
 * runs while parsing and every field starts as null until a key supplies it.
 */
public class ViewInMapResponse {
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("vehiclestatus")
    @Expose
    private String vehiclestatus;
    @SerializedName("noofgpsconnected")
    @Expose
    private Integer noofgpsconnected;
    /**
     * Integer fields such as this accept a JSON number like 3 or 3.0, but 3.5 makes Gson throw a
     * syntax error, which aborts parsing of the whole object, not just this field.
     */
    @SerializedName("gprsstrength")
    @Expose
    private Integer gprsstrength;
    @SerializedName("devicebatterylevel")
    @Expose
    private Integer devicebatterylevel;
    @SerializedName("ignitionstatus")
    @Expose
    private String ignitionstatus;
    @SerializedName("odometer")
    @Expose
    private Double odometer;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Double, as in the single-vehicle model, so a fractional value such as 42.5 parses. The same
     * holds for temperature and fuellevel.
     */
    @SerializedName("speed")
    @Expose
    private Double speed;
    @SerializedName("temperature")
    @Expose
    private Double temperature;
    @SerializedName("temperatureunit")
    @Expose
    private String temperatureunit;
    @SerializedName("fuellevel")
    @Expose
    private Double fuellevel;
    @SerializedName("doorstatus")
    @Expose
    private String doorstatus;
    /**
     * Gson builds this nested object with ViewInMapDriver, so its own fields and annotations
     * decide what is read from the primaryDriver key; a JSON null leaves this field null.
     */
    @SerializedName("primaryDriver")
    @Expose
    private ViewInMapDriver primaryDriver;
    /**
     * Declared as Object, so the runtime type follows the JSON: an object arrives as a Map, an
     * array as a List, a number by default as a Double, a string as a String. Code reading it must
     * test with instanceof before casting.
     */
    @SerializedName("secondaryDriver")
    @Expose
    private Object secondaryDriver;
    @SerializedName("tripstatus")
    @Expose
    private String tripstatus;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("vehiclegroupId")
    @Expose
    private String vehiclegroupId;
    /**
     * Read with Gson's int handling: 1000 and "1000" both give 1000, while a value above
     * 2,147,483,647 or with a fraction fails the whole parse. The same JSON can therefore load
     * into the single-vehicle model, whose String field takes any number, yet fail here.
     */
    @SerializedName("lastrxtime")
    @Expose
    private Integer lastrxtime;
    @SerializedName("lastfuellocation")
    @Expose
    private String lastfuellocation;
    @SerializedName("lastfuelquantity")
    @Expose
    private String lastfuelquantity;
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("idlehrs")
    @Expose
    private Integer idlehrs;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Here the JSON key uses underscores and the field does not, so only the annotation ties them
     * together; keep its value if the field is renamed.
     */
    @SerializedName("idle_since_readable")
    @Expose
    private String idleSinceReadable;
    @SerializedName("headingAngle")
    @Expose
    private Integer headingAngle;
    @SerializedName("pitch")
    @Expose
    private Integer pitch;
    @SerializedName("roll")
    @Expose
    private Integer roll;
    /**
     * Long, as in the single-vehicle model: an idle time longer than about 24.8 days is more
     * milliseconds than an Integer holds.
     */
    @SerializedName("idleHrsInMillis")
    @Expose
    private Long idleHrsInMillis;
    /**
     * code and msg arrive in the same object as the vehicle fields and stay null when the reply
     * leaves them out.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehiclestatus() {
        return vehiclestatus;
    }

    public void setVehiclestatus(String vehiclestatus) {
        this.vehiclestatus = vehiclestatus;
    }

    public Integer getNoofgpsconnected() {
        return noofgpsconnected;
    }

    public void setNoofgpsconnected(Integer noofgpsconnected) {
        this.noofgpsconnected = noofgpsconnected;
    }

    public Integer getGprsstrength() {
        return gprsstrength;
    }

    public void setGprsstrength(Integer gprsstrength) {
        this.gprsstrength = gprsstrength;
    }

    public Integer getDevicebatterylevel() {
        return devicebatterylevel;
    }

    public void setDevicebatterylevel(Integer devicebatterylevel) {
        this.devicebatterylevel = devicebatterylevel;
    }

    public String getIgnitionstatus() {
        return ignitionstatus;
    }

    public void setIgnitionstatus(String ignitionstatus) {
        this.ignitionstatus = ignitionstatus;
    }

    public Double getOdometer() {
        return odometer;
    }

    public void setOdometer(Double odometer) {
        this.odometer = odometer;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureunit() {
        return temperatureunit;
    }

    public void setTemperatureunit(String temperatureunit) {
        this.temperatureunit = temperatureunit;
    }

    public Double getFuellevel() {
        return fuellevel;
    }

    public void setFuellevel(Double fuellevel) {
        this.fuellevel = fuellevel;
    }

    public String getDoorstatus() {
        return doorstatus;
    }

    public void setDoorstatus(String doorstatus) {
        this.doorstatus = doorstatus;
    }

    public ViewInMapDriver getPrimaryDriver() {
        return primaryDriver;
    }

    public void setPrimaryDriver(ViewInMapDriver primaryDriver) {
        this.primaryDriver = primaryDriver;
    }

    public Object getSecondaryDriver() {
        return secondaryDriver;
    }

    public void setSecondaryDriver(Object secondaryDriver) {
        this.secondaryDriver = secondaryDriver;
    }

    public String getTripstatus() {
        return tripstatus;
    }

    public void setTripstatus(String tripstatus) {
        this.tripstatus = tripstatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVehiclegroupId() {
        return vehiclegroupId;
    }

    public void setVehiclegroupId(String vehiclegroupId) {
        this.vehiclegroupId = vehiclegroupId;
    }

    /**
     * Returns the boxed value, so assigning it to an int when the key was absent throws a
     * NullPointerException; check for null first.
     */
    public Integer getLastrxtime() {
        return lastrxtime;
    }

    public void setLastrxtime(Integer lastrxtime) {
        this.lastrxtime = lastrxtime;
    }

    public String getLastfuellocation() {
        return lastfuellocation;
    }

    public void setLastfuellocation(String lastfuellocation) {
        this.lastfuellocation = lastfuellocation;
    }

    public String getLastfuelquantity() {
        return lastfuelquantity;
    }

    public void setLastfuelquantity(String lastfuelquantity) {
        this.lastfuelquantity = lastfuelquantity;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getIdlehrs() {
        return idlehrs;
    }

    public void setIdlehrs(Integer idlehrs) {
        this.idlehrs = idlehrs;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIdleSinceReadable() {
        return idleSinceReadable;
    }

    public void setIdleSinceReadable(String idleSinceReadable) {
        this.idleSinceReadable = idleSinceReadable;
    }

    public Integer getHeadingAngle() {
        return headingAngle;
    }

    public void setHeadingAngle(Integer headingAngle) {
        this.headingAngle = headingAngle;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public Integer getRoll() {
        return roll;
    }

    public void setRoll(Integer roll) {
        this.roll = roll;
    }

    public Long getIdleHrsInMillis() {
        return idleHrsInMillis;
    }

    /**
     * Accepts null, which toString then prints as null, and the value is stored without any range
     * check.
     */
    public void setIdleHrsInMillis(Long idleHrsInMillis) {
        this.idleHrsInMillis = idleHrsInMillis;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Unlike the single-vehicle model, lastrxtime is printed without quotes because it is
        // numeric here. Other String fields are quoted, and nested drivers use their own toString.
        return "ViewInMapResponse{" +
                "vehicleNo='" + vehicleNo + '\'' +
                ", vehiclestatus='" + vehiclestatus + '\'' +
                ", noofgpsconnected=" + noofgpsconnected +
                ", gprsstrength=" + gprsstrength +
                ", devicebatterylevel=" + devicebatterylevel +
                ", ignitionstatus='" + ignitionstatus + '\'' +
                ", odometer=" + odometer +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", temperature=" + temperature +
                ", temperatureunit='" + temperatureunit + '\'' +
                ", fuellevel=" + fuellevel +
                ", doorstatus='" + doorstatus + '\'' +
                ", primaryDriver=" + primaryDriver +
                ", secondaryDriver=" + secondaryDriver +
                ", tripstatus='" + tripstatus + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", vehiclegroupId='" + vehiclegroupId + '\'' +
                ", lastrxtime=" + lastrxtime +
                ", lastfuellocation='" + lastfuellocation + '\'' +
                ", lastfuelquantity='" + lastfuelquantity + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", idlehrs=" + idlehrs +
                ", location='" + location + '\'' +
                ", idleSinceReadable='" + idleSinceReadable + '\'' +
                ", headingAngle=" + headingAngle +
                ", pitch=" + pitch +
                ", roll=" + roll +
                ", idleHrsInMillis=" + idleHrsInMillis +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
