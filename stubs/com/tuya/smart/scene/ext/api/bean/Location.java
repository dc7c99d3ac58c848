// Stands in for the vendor scene bundle's location bean: latitude first, as its callers build it.
package com.tuya.smart.scene.ext.api.bean;

public class Location {
    private final double lat, lng;

    public Location(double lat, double lng) { this.lat = lat; this.lng = lng; }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    public double getLatitude() { return lat; }

    public double getLongitude() { return lng; }
}
