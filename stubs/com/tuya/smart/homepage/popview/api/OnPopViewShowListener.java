// Stands in for the vendor home bundle's pop-up queue API: told when a pop-up shows.
package com.tuya.smart.homepage.popview.api;

public interface OnPopViewShowListener {
    void onShow();
}
