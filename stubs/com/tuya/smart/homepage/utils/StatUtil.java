// Stands in for the vendor home bundle's statistics helper: hands on to the bundle's own one in panel.newota.utils
// (a page opened is an event named after the page).
package com.tuya.smart.homepage.utils;

import java.util.Map;

public final class StatUtil {
    private StatUtil() {}

    public static void setStatEvent(String eventId) {
        setStatEvent(eventId, null);
    }

    public static void setStatEvent(String eventId, Map<String, String> params) {
        com.tuya.smart.panel.newota.utils.StatUtil.INSTANCE.setStatEvent(eventId, params);
    }

    public static void setStatOpenPageEvent(String pageName) {
        setStatEvent(pageName, null);
    }
}
