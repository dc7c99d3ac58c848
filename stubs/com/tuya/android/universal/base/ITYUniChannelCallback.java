// Stands in for the mini-app container's plugin base: the channel a plugin answers a call on.
package com.tuya.android.universal.base;

public interface ITYUniChannelCallback<T> {
    void invoke(T result);
}
