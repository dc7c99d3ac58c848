// Stands in for the vendor smart-home SDK: result of an operation without a value.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
