package com.ralrerel.iocl.interfaces;

import com.google.android.gms.maps.model.LatLng;

/**
 * Callback that receives each new current position as a Maps LatLng.
 */
public interface CurrentPositionLatLngNotifier {
    /**
     * Updating current position lat lang.
     *
     * @param currentPositionLatLngParam the current position lat lng param
     */
    void UpdateLatLng(LatLng currentPositionLatLngParam);
}
