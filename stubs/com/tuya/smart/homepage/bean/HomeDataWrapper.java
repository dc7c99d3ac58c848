// Stands in for the home bundle's bean: the outcome of loading the home's data, for the screen that loaded it.
package com.tuya.smart.homepage.bean;

import androidx.fragment.app.FragmentActivity;

public class HomeDataWrapper {
    public final FragmentActivity activity;
    public boolean success;

    public HomeDataWrapper(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean getSuccess() { return success; }
}
