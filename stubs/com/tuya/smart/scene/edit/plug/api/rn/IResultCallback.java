// Stand-in for the vendor scene bundle's result callback of its scripted panels' calls (Java, so
// a result may be null).
package com.tuya.smart.scene.edit.plug.api.rn;

public interface IResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
