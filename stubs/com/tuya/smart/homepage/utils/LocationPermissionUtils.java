// Stands in for the vendor home bundle's permission helper: the location and Bluetooth permissions a Bluetooth
// device needs, asked of the system with the caller's request code (the answer reaches the activity's permission
// result, which the home screen hands to its trigger service's callbacks). The bundle's explanation UI is not here:
// no TYPermissionUI is shown (sTyPermissionUI stays empty) and its deny answers are never given.
package com.tuya.smart.homepage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tuya.smart.standin.StandInStore;
import com.tuya.smart.typermission.ui.TYPermissionUI;
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class LocationPermissionUtils {
    private LocationPermissionUtils() {}

    /** Told whether the system was asked (false when every permission was held already). */
    public interface OnRequestListener {
        void onResult(boolean requested);
    }

    /** The explanation UI last shown. */
    public static WeakReference<TYPermissionUI> sTyPermissionUI = new WeakReference<>(null);

    public static boolean hasLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasBlePermission(Context context) {
        if (Build.VERSION.SDK_INT < 31) return true;
        return granted(context, "android.permission.BLUETOOTH_SCAN") && granted(context, "android.permission.BLUETOOTH_CONNECT");
    }

    /** Whether the phone's Bluetooth is on (the stand-in store's). */
    public static boolean isBLEOpen(Context context) {
        StandInStore s = StandInStore.get();
        synchronized (s) { return s.bluetoothOn; }
    }

    public static void requestLocationAndBlePermission(Activity activity, String scene, boolean showGuide, int requestCode,
                                                       PermissionUIDismissListener dismissListener, OnRequestListener listener) {
        List<String> missing = new ArrayList<>();
        if (!hasLocationPermission(activity)) missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!hasBlePermission(activity)) {
            missing.add("android.permission.BLUETOOTH_SCAN");
            missing.add("android.permission.BLUETOOTH_CONNECT");
        }
        if (!missing.isEmpty()) ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        if (listener != null) listener.onResult(!missing.isEmpty());
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
