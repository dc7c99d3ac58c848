// Stands in for the vendor home bundle's API: a customised home toolbar menu.
package com.tuya.smart.homepage.api;

import android.view.MenuItem;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsHomeCustomToolbarService extends MicroService {
    public abstract boolean hasCustomMenu();

    public abstract boolean isShowFamilyOnly();

    public abstract int getCustomMenu();

    public abstract void setMenuProcessor(MenuClickProcessor clickProcessor);

    public abstract void onMenuClick(MenuItem menuItem);
}
