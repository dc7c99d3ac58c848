// Stands in for the vendor activity-push bundle's tab names (the tab the user entered).
package com.tuya.smart.activitypush.api;

public enum AdTabEnum {
    SMART_SCENE
}
