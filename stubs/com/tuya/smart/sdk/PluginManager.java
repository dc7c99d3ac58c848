// Stands in for the vendor smart-home SDK: its plugin registry under the older package (the plugins are in
// standin/Plugins).
package com.tuya.smart.sdk;

import com.tuya.smart.standin.Plugins;

public final class PluginManager {
    private PluginManager() {}

    public static <T> T service(Class<T> type) {
        return Plugins.service(type);
    }
}
