// Stands in for play-services-location (fused location provider, location settings): the served library asks
// Google Play services, which Robolectric lacks; this asks the phone's platform LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    /** The newest fix any enabled provider holds, or null. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        return Tasks.forResult(last);
    }

    /** The next fix of the GPS provider (network for lower priorities). */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        TaskCompletionSource<Location> result = new TaskCompletionSource<>(token);
        LocationListener listener = result::trySetResult;
        String provider = priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        token.onCanceledRequested(() -> manager.removeUpdates(listener));
        return result.getTask();
    }
}
