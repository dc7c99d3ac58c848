// Stands in for the home bundle's trigger API: a permission request's result on the home screen, for the activity
// the callback was made for (the system's form, without the activity, is the activity's own callback).
package com.tuya.smart.homepage.trigger.api.listener;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public abstract class PermissionResultCallback implements ActivityCompat.OnRequestPermissionsResultCallback {
    private final FragmentActivity activity;

    public PermissionResultCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract void onRequestPermissionsResult(FragmentActivity activity, int requestCode, String[] permissions, int[] grantResults);
}
