// Stands in for the vendor scene SDK's result callback (Java, so callers may override onSuccess
// with a nullable or a non-null parameter).
package com.tuya.smart.scene.api;

public interface IResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
