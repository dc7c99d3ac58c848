// Stands in for the vendor network-error bundle: shows a cloud error to the user (its message, else its code).
package com.tuya.smart.network.error.api;

import android.content.Context;
import android.widget.Toast;

public final class NetworkErrorHandler {
    private NetworkErrorHandler() {}

    public static void showErrorTip(Context context, String code, String error) {
        Toast.makeText(context, error != null && !error.isEmpty() ? error : code, Toast.LENGTH_SHORT).show();
    }
}
