// Stands in for the vendor message-push bundle's sport API: told the session's last data when it ends.
package com.tuya.smart.messagepush.api.bean;

public interface SportEndCallback {
    void run(SportLocationEvent sportLocationEvent);
}
