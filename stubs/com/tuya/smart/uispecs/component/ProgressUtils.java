// Stands in for the vendor ui-spec kit's loading views: a full-page progress view over the
// activity's content until hidden.
package com.tuya.smart.uispecs.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public final class ProgressUtils {
    private static WeakReference<ProgressBar> fullPage;

    private ProgressUtils() {}

    public static void showLoadingViewFullPage(Activity activity) {
        hideLoadingViewFullPage();
        ProgressBar bar = new ProgressBar(activity);
        activity.addContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPage = new WeakReference<>(bar);
    }

    public static void hideLoadingViewFullPage() {
        ProgressBar bar = fullPage == null ? null : fullPage.get();
        if (bar != null && bar.getParent() instanceof ViewGroup) ((ViewGroup) bar.getParent()).removeView(bar);
        fullPage = null;
        DialogInterface.OnDismissListener listener = dismissListener;
        dismissListener = null;
        if (bar != null && listener != null) listener.onDismiss(null);
    }

    private static DialogInterface.OnDismissListener dismissListener;

    /** While the full-page view shows, the listener is told when it is hidden (true); else false, and nothing is kept. */
    public static boolean setFullLoadingViewDismissListener(DialogInterface.OnDismissListener listener) {
        ProgressBar bar = fullPage == null ? null : fullPage.get();
        if (bar == null || bar.getParent() == null) return false;
        dismissListener = listener;
        return true;
    }
}
