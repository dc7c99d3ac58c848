// Stands in for the mini-app container's plugin base: sends a plugin's event to its page's listeners.
package com.tuya.android.universal.base;

public final class TYUniEventBus {
    private TYUniEventBus() {}

    public static void sendEvent(TYUniContext uniContext, String eventName, Object data) {
        for (TYUniContext.EventListener listener : uniContext.listeners) {
            listener.onEvent(eventName, data);
        }
    }
}
