// Stands in for the vendor smart-home SDK: binding a voice platform to the user's account. Its web flow is not here: the bind
// succeeds at once and is recorded in StandInStore.
package com.tuya.smart.bind;

import android.app.Activity;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.social.auth.manager.api.AuthorityBean;
import com.tuya.smart.standin.StandInStore;

import java.util.ArrayList;
import java.util.List;

public final class TuyaSocialLoginBindManager {
    private static final TuyaSocialLoginBindManager INSTANCE = new TuyaSocialLoginBindManager();

    private TuyaSocialLoginBindManager() {}

    public static TuyaSocialLoginBindManager getInstance() { return INSTANCE; }

    /** homeId: the home to expose, as a decimal string. */
    public void alexaBind(Activity activity, String homeId, ITuyaResultCallback<Boolean> callback) {
        StandInStore s = StandInStore.get();
        s.run(() -> {
            long id;
            try {
                id = Long.parseLong(homeId);
            } catch (NumberFormatException | NullPointerException e) {
                id = -1;
            }
            if (s.membership(id) == null) {
                callback.onError("HOME_NOT_FOUND", "No such home");
                return;
            }
            List<AuthorityBean> bound = s.authorities.get(s.current.uid);
            if (bound == null) s.authorities.put(s.current.uid, bound = new ArrayList<>());
            bound.removeIf(a -> "Alexa".equals(a.getPlatformName()));
            bound.add(new AuthorityBean("alexa", "Alexa", 1));
            callback.onSuccess(true);
        });
    }
}
