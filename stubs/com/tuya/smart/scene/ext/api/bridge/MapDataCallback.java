// Stands in for the vendor scene bundle's bridge to the host app: the place picked on the map.
package com.tuya.smart.scene.ext.api.bridge;

public interface MapDataCallback {
    void invoke(double longitude, double latitude, String city, String address);
}
