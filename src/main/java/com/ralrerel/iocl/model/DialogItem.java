/*
 * A named item with a checked flag that Android can pass between components as a Parcelable.
 * writeToParcel writes the name and then one byte for the flag. CREATOR rebuilds an item through
 * the protected Parcel constructor, which reads in that same order. equals and hashCode both use
 * the name and the flag, so toggling an item makes it unequal to a copy taken before.
 */
package com.ralrerel.iocl.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DialogItem implements Parcelable {

    private String itemName;
    private boolean isChecked;
    /**
     * Parcelable needs this static CREATOR field; Android calls it to rebuild single items and
     * arrays of them.
     */
    public static final Creator<DialogItem> CREATOR = new Creator<DialogItem>() {
        @Override
        public DialogItem createFromParcel(Parcel in) {
            return new DialogItem(in);
        }

        @Override
        public DialogItem[] newArray(int size) {
            return new DialogItem[size];
        }
    };

    public String getItemName() {
        return itemName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public DialogItem(String itemName, boolean isChecked) {
        this.itemName = itemName;
        this.isChecked = isChecked;
    }

    /**
     * Must read in writeToParcel's order, the string first and then the byte; reordering either
     * side would misread the data.
     */
    protected DialogItem(Parcel in) {
        itemName = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemName);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DialogItem{" +
                "itemName='" + itemName + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DialogItem)) return false;
        DialogItem that = (DialogItem) o;
        // Same name but different flag means unequal, for example ("A", true) against ("A",
        // false).
        return isChecked() == that.isChecked() &&
                Objects.equals(getItemName(), that.getItemName());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal items hash alike. Changing either field
        // while the item sits in a HashSet changes its hash.
        return Objects.hash(getItemName(), isChecked());
    }
}
