// Stands in for the vendor home bundle's pop-up queue API: told when a pop-up goes.
package com.tuya.smart.homepage.popview.api;

public interface OnPopViewDismissListener {
    void onDismiss(boolean isCrowdOut);
}
