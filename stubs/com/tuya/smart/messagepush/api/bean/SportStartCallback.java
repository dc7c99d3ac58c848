// Stands in for the vendor message-push bundle's sport API: whether a session started (else why not).
package com.tuya.smart.messagepush.api.bean;

public interface SportStartCallback {
    void onSuccess();

    void onFailure(String reason);
}
