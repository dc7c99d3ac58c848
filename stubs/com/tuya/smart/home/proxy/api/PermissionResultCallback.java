// Stands in for the home proxy bundle's API: a permission request's result on the home screen.
package com.tuya.smart.home.proxy.api;

import androidx.fragment.app.FragmentActivity;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(FragmentActivity activity, int requestCode, String[] permissions, int[] grantResults);
}
