// Stands in for the home bundle's trigger API: a permission request's result on the home screen.
package com.tuya.smart.homepage.trigger.api.listener;

import androidx.fragment.app.FragmentActivity;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(FragmentActivity activity, int requestCode, String[] permissions, int[] grantResults);
}
