/*
 * Uses one class in two roles, chosen by which constructor builds it.
 */
package com.pririno.sales.bean;

import android.location.Location;

/**
 * Carries a location into a reverse-geocoding task and the address found back out of it.
 */
public class ReverseGeoBean {
    private Location mCurrentLocation;
    private String type;
    private String address;

    /**
     * Sets the location and type; address stays null until setAddress is called.
     */
    public ReverseGeoBean(Location mCurrentLocation, String type) {
        this.mCurrentLocation = mCurrentLocation;
        this.type = type;
    }

    /**
     * Sets only the address; location and type stay null.
     */
    public ReverseGeoBean(String address) {
        this.address = address;
    }

    public Location getmCurrentLocation() {
        return mCurrentLocation;
    }

    public void setmCurrentLocation(Location mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
