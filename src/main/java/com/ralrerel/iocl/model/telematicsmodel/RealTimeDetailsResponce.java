/*
 * Holds one vehicle's real-time snapshot as a flat set of status strings, numeric readings and
 * identifiers, plus one nested driver object, each mapped to a JSON key through Gson annotations.
 * An instance is either built in one call through the all-arguments constructor or filled by Gson,
 * and then read or adjusted field by field through plain accessors. Values are stored exactly as
 * given, and nothing links one field to another. Because the class is Serializable, instances can
 * also pass through Java serialization streams.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Default Java serialization writes every non-transient field. The nested
 * RealTimeDetailsPrimaryDriver must itself be Serializable, or writing an instance whose driver is
 * non-null throws NotSerializableException.
 */
public class RealTimeDetailsResponce implements Serializable
{

    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("vehiclestatus")
    @Expose
    private String vehiclestatus;
    /**
     * Boxed Integer fields like this one read as null when the key is absent or null in the JSON,
     * so unboxing them needs a null check.
     */
    @SerializedName("noofgpsconnected")
    @Expose
    private Integer noofgpsconnected;
    @SerializedName("gprsstrength")
    @Expose
    private Integer gprsstrength;
    @SerializedName("devicebatterylevel")
    @Expose
    private Integer devicebatterylevel;
    @SerializedName("ignitionstatus")
    @Expose
    private String ignitionstatus;
    /**
     * Primitive doubles default to 0.0 when the JSON omits the key, so a missing reading cannot be
     * told apart from a real zero. The same holds for the two long fields further down.
     */
    @SerializedName("odometer")
    @Expose
    private double odometer;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("speed")
    @Expose
    private double speed;
    @SerializedName("temperature")
    @Expose
    private double temperature;
    @SerializedName("temperatureunit")
    @Expose
    private String temperatureunit;
    @SerializedName("fuellevel")
    @Expose
    private Integer fuellevel;
    @SerializedName("doorstatus")
    @Expose
    private String doorstatus;
    /**
     * Gson parses this field from the JSON object under this key using the nested type's own
     * annotations. It is null when the key is absent or null.
     */
    @SerializedName("primaryDriver")
    @Expose
    private RealTimeDetailsPrimaryDriver primaryDriver;
    @SerializedName("tripstatus")
    @Expose
    private String tripstatus;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    /**
     * This field is held as a String, so if the JSON sends a number here, Gson stores its text
     * instead of rejecting it. deviceId and vehicleId behave the same way.
     */
    @SerializedName("vehiclegroupId")
    @Expose
    private String vehiclegroupId;
    /**
     * This field is a primitive long. A JSON number with a fractional part, or one outside long
     * range, makes Gson fail the parse rather than round the value.
     */
    @SerializedName("lastrxtime")
    @Expose
    private long lastrxtime;
    @SerializedName("lastfuellocation")
    @Expose
    private String lastfuellocation;
    /**
     * Kept as text, so any arithmetic on this value needs the caller to parse it first and to
     * handle a null or non-numeric string.
     */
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
     * This value is independent of idlehrs, and nothing here keeps the two consistent; each is
     * taken as received.
     */
    @SerializedName("idleHrsInMillis")
    @Expose
    private long idleHrsInMillis;

    @SerializedName("tripId")
    @Expose
    private Integer tripId;

    /**
     * Assigns all thirty arguments one to one with no checks. Gson does not call this constructor,
     * since it allocates instances without one, so only direct callers use it. Several
     * neighbouring parameters share a type, for example the five doubles odometer through
     * temperature, so swapping two arguments still compiles and stores values in the wrong fields.
     */
    public RealTimeDetailsResponce(String vehicleNo, String vehiclestatus, Integer noofgpsconnected, Integer gprsstrength, Integer devicebatterylevel, String ignitionstatus, double odometer, double latitude, double longitude, double speed, double temperature, String temperatureunit, Integer fuellevel, String doorstatus, RealTimeDetailsPrimaryDriver primaryDriver, String tripstatus, String deviceId, String vehiclegroupId, long lastrxtime, String lastfuellocation, String lastfuelquantity, String vehicleId, Integer idlehrs, String location, String idleSinceReadable, Integer headingAngle, Integer pitch, Integer roll, long idleHrsInMillis, Integer tripId) {
        this.vehicleNo = vehicleNo;
        this.vehiclestatus = vehiclestatus;
        this.noofgpsconnected = noofgpsconnected;
        this.gprsstrength = gprsstrength;
        this.devicebatterylevel = devicebatterylevel;
        this.ignitionstatus = ignitionstatus;
        this.odometer = odometer;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.temperature = temperature;
        this.temperatureunit = temperatureunit;
        this.fuellevel = fuellevel;
        this.doorstatus = doorstatus;
        this.primaryDriver = primaryDriver;
        this.tripstatus = tripstatus;
        this.deviceId = deviceId;
        this.vehiclegroupId = vehiclegroupId;
        this.lastrxtime = lastrxtime;
        this.lastfuellocation = lastfuellocation;
        this.lastfuelquantity = lastfuelquantity;
        this.vehicleId = vehicleId;
        this.idlehrs = idlehrs;
        this.location = location;
        this.idleSinceReadable = idleSinceReadable;
        this.headingAngle = headingAngle;
        this.pitch = pitch;
        this.roll = roll;
        this.idleHrsInMillis = idleHrsInMillis;
        this.tripId = tripId;
    }

    /**
     * The tripId accessors sit ahead of the others, but they behave like every other pair: a plain
     * read and write of the field.
     */
    public Integer getTripId() {
        return tripId;
    }

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
    }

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

    /**
     * This getter returns a primitive, so it never yields null; an omitted odometer reads as 0.0.
     */
    public double getOdometer() {
        return odometer;
    }

    public void setOdometer(double odometer) {
        this.odometer = odometer;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureunit() {
        return temperatureunit;
    }

    public void setTemperatureunit(String temperatureunit) {
        this.temperatureunit = temperatureunit;
    }

    public Integer getFuellevel() {
        return fuellevel;
    }

    public void setFuellevel(Integer fuellevel) {
        this.fuellevel = fuellevel;
    }

    public String getDoorstatus() {
        return doorstatus;
    }

    public void setDoorstatus(String doorstatus) {
        this.doorstatus = doorstatus;
    }

    /**
     * This getter returns the stored object itself, so changes made through it alter this snapshot
     * too.
     */
    public RealTimeDetailsPrimaryDriver getPrimaryDriver() {
        return primaryDriver;
    }

    public void setPrimaryDriver(RealTimeDetailsPrimaryDriver primaryDriver) {
        this.primaryDriver = primaryDriver;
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

    public long getLastrxtime() {
        return lastrxtime;
    }

    public void setLastrxtime(long lastrxtime) {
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

    public long getIdleHrsInMillis() {
        return idleHrsInMillis;
    }

    public void setIdleHrsInMillis(long idleHrsInMillis) {
        this.idleHrsInMillis = idleHrsInMillis;
    }

    @Override
    public String toString() {
        // Most fields print in declaration order, but tripId is printed before idleHrsInMillis.
        // Strings are wrapped in single quotes, so a null vehicleNo prints as vehicleNo='null'.
        // primaryDriver is rendered through its own toString, or as null.
        return "RealTimeDetailsResponce{" +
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
                ", tripId=" + tripId +
                ", idleHrsInMillis=" + idleHrsInMillis +
                '}';
    }
}
