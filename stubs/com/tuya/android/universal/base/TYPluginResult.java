// Stands in for the mini-app container's plugin base: a plugin call's answer (success with its data, or
// an error code and message).
package com.tuya.android.universal.base;

public class TYPluginResult<T> {
    public boolean success;
    public T data;
    public String errorCode;
    public String errorMsg;
    /** Further detail of an error (e.g. the cloud's own code and message). */
    public String[] innerError;
}
