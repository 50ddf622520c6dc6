/*
 * A single city entry with an id and a name, standalone rather than nested in a response wrapper;
 * its toString returns the name.
 */
package com.pririno.sales.bean;

/**
 * A help desk location; spinners show city_name.
 */
public class HDLocations {
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Returns null if city_name is unset.
     */
    @Override
    public String toString() {
        return city_name;
    }
}
