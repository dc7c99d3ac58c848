// Stands in for the vendor base utils' system-bar helper: the activity's status bar colour, with dark or light icons.
package com.tuya.smart.base.utils;

import android.app.Activity;
import android.view.View;

public final class TYBarUtils {
    private TYBarUtils() {}

    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
