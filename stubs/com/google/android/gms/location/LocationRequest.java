// Stands in for play-services-location (fused location provider, location settings): the served library asks
// Google Play services, which Robolectric lacks; this asks the phone's platform LocationManager.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
