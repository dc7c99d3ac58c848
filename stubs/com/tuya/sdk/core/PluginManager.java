// Stands in for the vendor smart-home SDK: its plugin registry (the plugins are in standin/Plugins).
package com.tuya.sdk.core;

import com.tuya.smart.standin.Plugins;

public final class PluginManager {
    private PluginManager() {}

    /** The plugin serving that interface, or null when the stand-in has none. */
    public static <T> T service(Class<T> type) {
        return Plugins.service(type);
    }
}
