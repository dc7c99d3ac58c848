// Stands in for the vendor smart-home SDK: result of a logout.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
