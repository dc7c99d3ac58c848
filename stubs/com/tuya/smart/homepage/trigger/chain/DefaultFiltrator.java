// Stands in for the home bundle's trigger chain: the link of one lifecycle listener, which hears the step the
// chain is run for and hands on to the next link.
package com.tuya.smart.homepage.trigger.chain;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.trigger.api.enums.FragmentLifecycleEnum;
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;

public class DefaultFiltrator implements Filtrator {
    private final Activity activity;
    private final Fragment fragment;
    private final ILifecycleListener listener;
    private final FragmentLifecycleEnum trigger;

    public DefaultFiltrator(Activity activity, Fragment fragment, ILifecycleListener listener, FragmentLifecycleEnum trigger) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
        this.trigger = trigger;
    }

    @Override
    public void filter(Chain chain) {
        switch (trigger) {
            case ON_CREATE: listener.onFragmentOnCreate(activity, fragment); break;
            case ON_RESUME: listener.onFragmentOnResume(activity, fragment); break;
            case ON_DESTROY: listener.onFragmentOnDestroy(activity, fragment); break;
        }
        chain.proceed();
    }
}
