package com.ralrerel.iocl.model.searchoutlet;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Map marker item for the clustering library, which reads its position, title and snippet through
 * the getters below.
 */
public class ClusteredItems implements ClusterItem {
    public LatLng mPosition;
    public String mTitle;
    public String mSnippet;
    public int profilePhoto;
    public String mVehicleStatus;

    public ClusteredItems() {
    }

    /**
     * Lat and lng are unboxed into LatLng, so a null value throws here. mSnippet is not set here,
     * so getSnippet returns null unless the field is assigned directly.
     */
    public ClusteredItems(Double lat, Double lng, String title, int profilePhoto, String mVehicleStatus) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        this.profilePhoto = profilePhoto;
        this.mVehicleStatus = mVehicleStatus;
    }

    public int getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(int profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }
}
