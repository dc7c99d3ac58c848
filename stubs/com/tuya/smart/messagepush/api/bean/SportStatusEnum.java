// Stands in for the vendor message-push bundle's sport API: a running session's pause and continue.
package com.tuya.smart.messagepush.api.bean;

public enum SportStatusEnum {
    PAUSE, CONTINUE
}
