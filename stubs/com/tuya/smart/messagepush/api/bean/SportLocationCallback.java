// Stands in for the vendor message-push bundle's sport API: told the session's data as it runs.
package com.tuya.smart.messagepush.api.bean;

public interface SportLocationCallback {
    void run(SportLocationEvent sportLocationEvent);
}
