// Stands in for play-services-location (fused location provider, location settings): the served library asks
// Google Play services, which Robolectric lacks; this asks the phone's platform LocationManager.
package com.google.android.gms.location;

/** The settings met the request. */
public class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
