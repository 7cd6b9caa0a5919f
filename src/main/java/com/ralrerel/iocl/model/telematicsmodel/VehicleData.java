/*
 * Describes one vehicle record parsed from JSON by Gson, with each field bound to the exact key in
 * its @SerializedName and marked @Expose for Gson instances that handle only annotated fields. The
 * class holds values only: getters return what Gson or a setter stored, with no validation,
 * defaults or derived fields, and any key absent from the JSON leaves its field null.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleData {

    /**
     * All numeric fields are boxed Integer, so a missing value is null rather than 0, and
     * auto-unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("vehicleId")
    @Expose
    private Integer vehicleId;
    /**
     * did, abs and emmisionId are taken only under these exact key spellings; a payload using any
     * other spelling leaves the field null without an error.
     */
    @SerializedName("did")
    @Expose
    private Integer did;
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("engineNo")
    @Expose
    private String engineNo;
    @SerializedName("chassisNo")
    @Expose
    private String chassisNo;
    @SerializedName("tenantId")
    @Expose
    private Integer tenantId;
    @SerializedName("registrationNo")
    @Expose
    private String registrationNo;
    @SerializedName("vehicleTypeId")
    @Expose
    private Integer vehicleTypeId;
    @SerializedName("vehicleGroupId")
    @Expose
    private Integer vehicleGroupId;
    /**
     * createdOn, registeredOn and updatedOn are plain strings with no parsing, so their format is
     * whatever the sender used, and comparing them as text orders them correctly only if that
     * format happens to sort that way.
     */
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    /**
     * active and isDeleted are boxed Boolean, giving three states: true, false, or null when the
     * key is absent. A test such as if (data.getActive()) throws NullPointerException for a record
     * without the key.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("vinNo")
    @Expose
    private String vinNo;
    @SerializedName("registeredOn")
    @Expose
    private String registeredOn;
    @SerializedName("fuelTankCapacity")
    @Expose
    private Integer fuelTankCapacity;
    @SerializedName("manufacturerId")
    @Expose
    private Integer manufacturerId;
    /**
     * manufacturingYear and fuelTankCapacity are Integer values with no range check, so zero,
     * negative or null values pass through unchanged.
     */
    @SerializedName("manufacturingYear")
    @Expose
    private Integer manufacturingYear;
    @SerializedName("abs")
    @Expose
    private Integer abs;
    @SerializedName("bodyTypeId")
    @Expose
    private Integer bodyTypeId;
    @SerializedName("emmisionId")
    @Expose
    private Integer emmisionId;
    /**
     * vehicleCapacity is an Integer here, so a non-numeric string value for this key makes Gson
     * throw a JsonSyntaxException while parsing this class, even though TripListResponse, which
     * declares the key as a String, would accept it.
     */
    @SerializedName("vehicleCapacity")
    @Expose
    private Integer vehicleCapacity;
    /**
     * The field and its getIsDeleted/setIsDeleted pair keep the is prefix. Gson binds through the
     * field and its isDeleted key, not through the accessor names, so renaming the accessors does
     * not change the JSON.
     */
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("tollClassificationId")
    @Expose
    private Integer tollClassificationId;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getDid() {
        return did;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(Integer vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public Integer getVehicleGroupId() {
        return vehicleGroupId;
    }

    public void setVehicleGroupId(Integer vehicleGroupId) {
        this.vehicleGroupId = vehicleGroupId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getRegisteredOn() {
        return registeredOn;
    }

    public void setRegisteredOn(String registeredOn) {
        this.registeredOn = registeredOn;
    }

    public Integer getFuelTankCapacity() {
        return fuelTankCapacity;
    }

    public void setFuelTankCapacity(Integer fuelTankCapacity) {
        this.fuelTankCapacity = fuelTankCapacity;
    }

    public Integer getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(Integer manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public Integer getManufacturingYear() {
        return manufacturingYear;
    }

    public void setManufacturingYear(Integer manufacturingYear) {
        this.manufacturingYear = manufacturingYear;
    }

    public Integer getAbs() {
        return abs;
    }

    public void setAbs(Integer abs) {
        this.abs = abs;
    }

    public Integer getBodyTypeId() {
        return bodyTypeId;
    }

    public void setBodyTypeId(Integer bodyTypeId) {
        this.bodyTypeId = bodyTypeId;
    }

    public Integer getEmmisionId() {
        return emmisionId;
    }

    public void setEmmisionId(Integer emmisionId) {
        this.emmisionId = emmisionId;
    }

    public Integer getVehicleCapacity() {
        return vehicleCapacity;
    }

    public void setVehicleCapacity(Integer vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getTollClassificationId() {
        return tollClassificationId;
    }

    public void setTollClassificationId(Integer tollClassificationId) {
        this.tollClassificationId = tollClassificationId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

}
