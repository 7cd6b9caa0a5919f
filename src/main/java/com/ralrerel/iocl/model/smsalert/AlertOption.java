/*
 * One SMS alert choice from the server, holding an id, a template name and a preferred mobile
 * type, that Android components can pass as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. Each Integer is preceded by a presence byte so
 * that a null value survives the round trip.
 */
package com.ralrerel.iocl.model.smsalert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertOption implements Parcelable {

    @SerializedName("AlertId")
    @Expose
    private Integer alertId;
    @SerializedName("TemplateName")
    @Expose
    private String templateName;
    @SerializedName("PerferMobileType")
    @Expose
    private Integer perferMobileType;
    private Boolean isChecked;

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    protected AlertOption(Parcel in) {
        // A presence byte of 0 means the writer had null; 1 means an int follows.
        if (in.readByte() == 0) {
            alertId = null;
        } else {
            alertId = in.readInt();
        }
        templateName = in.readString();
        // templateName is read between the two presence bytes because writeToParcel writes it in
        // that position.
        if (in.readByte() == 0) {
            perferMobileType = null;
        } else {
            perferMobileType = in.readInt();
        }
    }

    public Integer getAlertId() {
        return alertId;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Integer getPerferMobileType() {
        return perferMobileType;
    }

    public void setPerferMobileType(Integer perferMobileType) {
        this.perferMobileType = perferMobileType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (alertId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(alertId);
        }
        dest.writeString(templateName);
        if (perferMobileType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(perferMobileType);
        }
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and newArray supplies
     * correctly typed arrays.
     */
    public static final Parcelable.Creator<AlertOption> CREATOR = new Parcelable.Creator<AlertOption>() {
        @Override
        public AlertOption createFromParcel(Parcel in) {
            return new AlertOption(in);
        }

        @Override
        public AlertOption[] newArray(int size) {
            return new AlertOption[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }


}
