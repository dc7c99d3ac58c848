// Stands in for the vendor smart-home SDK: result of an operation that succeeds or fails.
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
