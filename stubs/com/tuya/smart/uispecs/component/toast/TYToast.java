// Stands in for the vendor UI kit's toast: a short platform toast.
package com.tuya.smart.uispecs.component.toast;

import android.content.Context;
import android.widget.Toast;

public final class TYToast {
    private TYToast() {}

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
