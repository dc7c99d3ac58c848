// Stands in for the vendor home bundle's bean: one device or group card on the home page (its id is the device id,
// or the group id; the product category, when known, and whether it was shared with the user).
package com.tuya.smart.homepage.view.bean;

public class HomeItemUIBean {
    private final String id;
    private final String category;
    private final boolean shared;

    public HomeItemUIBean(String id) {
        this(id, null, false);
    }

    public HomeItemUIBean(String id, String category, boolean shared) {
        this.id = id;
        this.category = category;
        this.shared = shared;
    }

    public String getId() { return id; }

    public String getCategory() { return category; }

    public boolean isShared() { return shared; }
}
