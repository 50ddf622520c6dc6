package com.pririno.sales.utils;

import android.location.Location;

/**
 * Receives each location fix that MyLocationManager delivers.
 */
public interface LocationUpdateListener {
    void onLocationUpdateListener(Location mCurrentLocation);
}
