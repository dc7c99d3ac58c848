// Stands in for the vendor home bundle's pop-up queue API: a pop-up the home page queues (PopViewManager).
package com.tuya.smart.homepage.popview.api;

public interface IPopView {
    void setOnDismissListener(OnPopViewDismissListener listener);

    void setOnShowListener(OnPopViewShowListener listener);

    /** Shows it if it can now (some pop-ups show here) and tells whether it does. */
    boolean isCanShow();

    void show();

    void dismiss(boolean isCrowdOut);
}
