// Stands in for the vendor smart-home SDK: the voice platforms bound to the user's account (state in StandInStore).
package com.tuya.smart.social.auth.manager.api;

import android.content.Context;

import com.tuya.smart.standin.StandInStore;

import java.util.ArrayList;
import java.util.List;

public final class SocialAuthManagerClient {
    private static final SocialAuthManagerClient INSTANCE = new SocialAuthManagerClient();

    private SocialAuthManagerClient() {}

    public static SocialAuthManagerClient getInstance(Context context) { return INSTANCE; }

    public void getAuthorityPlatforms(ResultCallback<ArrayList<AuthorityBean>> callback) {
        StandInStore s = StandInStore.get();
        s.run(() -> {
            if (s.current == null) {
                callback.onFailure("USER_NOT_LOGIN", "Not logged in");
                return;
            }
            List<AuthorityBean> bound = s.authorities.get(s.current.uid);
            callback.onSuccess(bound == null ? new ArrayList<>() : new ArrayList<>(bound));
        });
    }
}
