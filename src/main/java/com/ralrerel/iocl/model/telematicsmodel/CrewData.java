/*
 * Carries one crew member's record as read from or written to JSON by Gson, each field bound to
 * the JSON key given in its @SerializedName. Instances are filled either through the setters or by
 * Gson writing the fields directly. No value is checked, converted or derived from another, and
 * toString renders every field for logging.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrewData {

    @SerializedName("crewId")
    @Expose
    private Integer crewId;
    /**
     * Every field uses a boxed or reference type, so a key missing from the JSON, or sent as JSON
     * null, leaves the field null rather than 0.
     */
    @SerializedName("crewTypeId")
    @Expose
    private Integer crewTypeId;
    @SerializedName("crewTypeName")
    @Expose
    private String crewTypeName;
    @SerializedName("crewName")
    @Expose
    private String crewName;
    /**
     * This field is stored as a Long, so any leading zero in the source value is not kept. A JSON
     * value that is not a whole number in long range cannot be read into it, and Gson fails the
     * whole parse.
     */
    @SerializedName("crewMobileNum")
    @Expose
    private Long crewMobileNum;
    @SerializedName("crewEmailId")
    @Expose
    private String crewEmailId;
    @SerializedName("crewAddress")
    @Expose
    private String crewAddress;
    @SerializedName("systemUser")
    @Expose
    private Integer systemUser;
    @SerializedName("groupId")
    @Expose
    private Integer groupId;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("driverXPId")
    @Expose
    private Integer driverXPId;

    /**
     * This getter returns the boxed value. Unboxing it into an int throws NullPointerException
     * when the key was absent, so callers should check for null first.
     */
    public Integer getCrewId() {
        return crewId;
    }

    public void setCrewId(Integer crewId) {
        this.crewId = crewId;
    }

    public Integer getCrewTypeId() {
        return crewTypeId;
    }

    public void setCrewTypeId(Integer crewTypeId) {
        this.crewTypeId = crewTypeId;
    }

    public String getCrewTypeName() {
        return crewTypeName;
    }

    public void setCrewTypeName(String crewTypeName) {
        this.crewTypeName = crewTypeName;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public Long getCrewMobileNum() {
        return crewMobileNum;
    }

    public void setCrewMobileNum(Long crewMobileNum) {
        this.crewMobileNum = crewMobileNum;
    }

    public String getCrewEmailId() {
        return crewEmailId;
    }

    public void setCrewEmailId(String crewEmailId) {
        this.crewEmailId = crewEmailId;
    }

    public String getCrewAddress() {
        return crewAddress;
    }

    public void setCrewAddress(String crewAddress) {
        this.crewAddress = crewAddress;
    }

    public Integer getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(Integer systemUser) {
        this.systemUser = systemUser;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getDriverXPId() {
        return driverXPId;
    }

    public void setDriverXPId(Integer driverXPId) {
        this.driverXPId = driverXPId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric fields are not, so a null
        // crewName prints as crewName='null' and a null crewId prints as crewId=null.
        return "CrewData{" +
                "crewId=" + crewId +
                ", crewTypeId=" + crewTypeId +
                ", crewTypeName='" + crewTypeName + '\'' +
                ", crewName='" + crewName + '\'' +
                ", crewMobileNum=" + crewMobileNum +
                ", crewEmailId='" + crewEmailId + '\'' +
                ", crewAddress='" + crewAddress + '\'' +
                ", systemUser=" + systemUser +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", language='" + language + '\'' +
                ", driverXPId=" + driverXPId +
                '}';
    }
}
