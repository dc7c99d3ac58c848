// Stands in for the vendor smart-home SDK: the account (standin/Users).
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.bean.User;

public interface ITuyaUser {
    User getUser();
}
