// Stands in for the vendor message-push bundle's sport API: why a session did not start.
package com.tuya.smart.messagepush.api.bean;

public enum SportStartEnum {
    NOT_REQUEST, ALREADY_POSITIONING
}
