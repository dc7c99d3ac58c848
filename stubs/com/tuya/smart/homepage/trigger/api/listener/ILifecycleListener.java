// Stands in for the home bundle's trigger API: a listener of the home fragment's lifecycle.
package com.tuya.smart.homepage.trigger.api.listener;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface ILifecycleListener {
    void onFragmentOnCreate(Activity activity, Fragment fragment);

    void onFragmentOnResume(Activity activity, Fragment fragment);

    void onFragmentOnDestroy(Activity activity, Fragment fragment);
}
