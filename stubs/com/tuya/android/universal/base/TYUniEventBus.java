// Stands in for the mini-app container's plugin base: sends a plugin's event to its page, which belongs to
// the container (a host program, not rebuilt here), so no one receives it.
package com.tuya.android.universal.base;

public final class TYUniEventBus {
    private TYUniEventBus() {}

    public static void sendEvent(TYUniContext uniContext, String eventName, Object data) {}
}
