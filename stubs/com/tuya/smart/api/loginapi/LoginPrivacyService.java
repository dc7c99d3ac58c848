// Stands in for the vendor login bundle's API (none configured here): the privacy-policy and account log-off notices.
package com.tuya.smart.api.loginapi;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;

public abstract class LoginPrivacyService extends MicroService {
    public abstract void checkNoticeTip(Activity activity);

    public abstract void onDestroy();
}
