// Stands in for the device-detail bundle's result callback (absent from the repo).
package com.tuya.smart.tuyasmart_device_detail.api;

public interface IResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
