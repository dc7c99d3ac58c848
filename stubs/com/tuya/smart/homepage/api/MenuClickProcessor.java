// Stands in for the vendor home bundle's API: handles the home toolbar's menu clicks.
package com.tuya.smart.homepage.api;

public interface MenuClickProcessor {
    void onMenuAddDeviceClick();
}
