// Stands in for the vendor home-theme bundle's API (none configured here): a skin's look applied to a view by key.
package com.tuya.smart.home.theme.api;

import android.view.View;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsHomeThemeService extends MicroService {
    public abstract void applyTheme(View view, String key);
}
