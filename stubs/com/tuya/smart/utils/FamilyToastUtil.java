// Stands in for the vendor UI kit's family toast helper: a short toast with the text.
package com.tuya.smart.utils;

import android.content.Context;
import android.widget.Toast;

public final class FamilyToastUtil {
    private FamilyToastUtil() {}

    public static void showFamilyToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showFaimlyToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
