/*
 * Keeps one shared last-known Location and forwards each accepted fix to a single listener:
 * register with setListener, then feed fixes to userLocation; getUserLocation returns the last
 * stored fix, or null before any.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import android.location.Location;

public class CustomeModel {

    private static CustomeModel mInstance = null;
    private Location location;
    private ShowUserCurrentLocation mListener;

    public static CustomeModel getInstance() {
        if(mInstance == null) {
            mInstance = new CustomeModel();
        }
        return mInstance;
    }

    public CustomeModel() {

    }

    public void setListener(ShowUserCurrentLocation mListener) {
        // Replaces any earlier listener; passing null stops new fixes from being stored but leaves
        // the last one readable.
        this.mListener = mListener;
    }

    // The location is only stored while a listener is registered
    public void userLocation(Location location) {
        if (mListener != null) {
            this.location = location;
            notifyStateChange();
        }
    }

    public Location getUserLocation() {
        return location;
    }

    private void notifyStateChange() {
        mListener.showUserCurrentLocation(location);
    }
    public interface ShowUserCurrentLocation {
        public void showUserCurrentLocation(Location location);
    }

}
