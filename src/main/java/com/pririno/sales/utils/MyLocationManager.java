package com.pririno.sales.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.pririno.sales.R;

/**
 * Delivers location fixes from the GPS and network providers to a LocationUpdateListener, the last
 * known fix first. When location is off it asks the user to turn it on; the settings screen
 * returns to the activity with request code 22.
 */
public class MyLocationManager implements LocationListener {
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;
    private final Activity activity;
    private final LocationManager locationManager;
    private LocationUpdateListener listener;

    public MyLocationManager(Activity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startLocation(LocationUpdateListener listener) {
        this.listener = listener;
        if (!isLocationEnabled()) {
            showLocationSettingDialog();
            return;
        }
        try {
            Location last = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            }
            if (last != null) {
                listener.onLocationUpdateListener(last);
            }
        } catch (SecurityException e) {
            Log.e("MyLocationManager", "Location permission missing", e);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    public void showLocationSettingDialog() {
        if (isLocationEnabled()) {
            if (listener != null) {
                startLocation(listener);
            }
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.location_off)
                .setPositiveButton(R.string.location_settings, (dialog, which) ->
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 22))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onLocationUpdateListener(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
