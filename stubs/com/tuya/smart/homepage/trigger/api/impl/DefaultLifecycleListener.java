// Stands in for the home bundle's trigger API: a lifecycle listener whose callbacks do nothing until overridden.
package com.tuya.smart.homepage.trigger.api.impl;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;

public class DefaultLifecycleListener implements ILifecycleListener {
    @Override
    public void onFragmentOnCreate(Activity activity, Fragment fragment) {}

    @Override
    public void onFragmentOnResume(Activity activity, Fragment fragment) {}

    @Override
    public void onFragmentOnDestroy(Activity activity, Fragment fragment) {}
}
