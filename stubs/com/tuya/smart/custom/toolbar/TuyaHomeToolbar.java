// Stands in for the vendor home bundle's toolbar customisation: the app may set a config (none here).
package com.tuya.smart.custom.toolbar;

import android.view.MenuItem;

public final class TuyaHomeToolbar {
    public interface MenuClickCallback {
        boolean onMenuItemClick(MenuItem item);
    }

    public static final class Config {
        public int menuLayoutId;
        public boolean familyManageOnly;
        public MenuClickCallback menuClickCallback;

        public boolean showFamilyManageOnly() { return familyManageOnly; }

        public int getMenuLayoutId() { return menuLayoutId; }

        public MenuClickCallback getMenuClickCallback() { return menuClickCallback; }
    }

    private static final TuyaHomeToolbar DEFAULT = new TuyaHomeToolbar();
    private Config config;
    private Runnable menuClickProcessor;

    public static TuyaHomeToolbar getDefault() { return DEFAULT; }

    public Config getConfig() { return config; }

    public void setConfig(Config config) { this.config = config; }

    public void setMenuClickProcessor(Runnable processor) { menuClickProcessor = processor; }
}
