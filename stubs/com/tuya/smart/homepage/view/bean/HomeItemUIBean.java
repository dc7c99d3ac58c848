// Stands in for the vendor home bundle's bean: one device or group card on the home page (its id is the device id, or the group id).
package com.tuya.smart.homepage.view.bean;

public class HomeItemUIBean {
    private final String id;

    public HomeItemUIBean(String id) {
        this.id = id;
    }

    public String getId() { return id; }
}
