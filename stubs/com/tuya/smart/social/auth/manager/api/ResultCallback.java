// Stands in for the vendor smart-home SDK: result of a social-auth query.
package com.tuya.smart.social.auth.manager.api;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailure(String errCode, String errMsg);
}
