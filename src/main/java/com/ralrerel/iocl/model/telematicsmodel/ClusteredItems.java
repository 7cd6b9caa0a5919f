package com.ralrerel.iocl.model.telematicsmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Map marker item for the clustering library, which reads its position, title and snippet through
 * the getters below. The renderers (MyRenderer, MyRendererGraphQL) draw profilePhoto rotated by
 * mHeadingAngle; the map screens read mVehicleStatus to pick which markers they move.
 */
public class ClusteredItems implements ClusterItem {
    public LatLng mPosition;
    public String mTitle;
    public String mSnippet;
    public int profilePhoto;
    public String mVehicleStatus;
    /** Boxed: the renderers call intValue() on it. */
    public Integer mHeadingAngle = 0;

    public ClusteredItems() {
    }

    /**
     * Lat and lng are unboxed into LatLng, so a null value throws here. mSnippet is not set here,
     * so getSnippet returns null unless the field is assigned directly.
     */
    public ClusteredItems(Double lat, Double lng, String title, int profilePhoto, String mVehicleStatus) {
        this(lat, lng, title, profilePhoto, mVehicleStatus, 0);
    }

    public ClusteredItems(Double lat, Double lng, String title, int profilePhoto, String mVehicleStatus, int headingAngle) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        this.profilePhoto = profilePhoto;
        this.mVehicleStatus = mVehicleStatus;
        this.mHeadingAngle = headingAngle;
    }

    public int getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(int profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public LatLng getmPosition() {
        return mPosition;
    }

    public Integer getmHeadingAngle() {
        return mHeadingAngle;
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
