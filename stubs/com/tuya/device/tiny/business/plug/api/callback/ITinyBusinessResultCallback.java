// Stands in for the device mini-business bundle's result callback.
package com.tuya.device.tiny.business.plug.api.callback;

public interface ITinyBusinessResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
