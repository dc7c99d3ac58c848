/*
 * Turns home-screen actions into router navigations started from the activity given at
 * construction. Each action builds a route by name with UrlRouter.makeBuilder and runs it with
 * UrlRouter.execute.
 */
package com.tuya.smart.homepage.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.homepage.utils.StatUtil;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class RouterPresenter implements IRouterPresenter {

    private static final String TAG = "RouterPresenter";
    private Activity mActivity;
    private static final String URL_ROUTER_TO_NET_CHECK = "netdiagnosis_home";

    public RouterPresenter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void gotoSpeech() {
        // Speech navigation records one stat event before routing and a second one, tagged with
        // source=home, after it.
        StatUtil.setStatEvent("44roGFQqs6YEKgldNr01u");
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "speech"));
        Map<String, String> params = new HashMap<>(1);
        params.put("source", "home");
        StatUtil.setStatEvent("ty_tfhq3wcwtbj4yqqbd1lxemvv9wlz0k4r", params);
    }

    @Override
    public void gotoNetCheck() {
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, URL_ROUTER_TO_NET_CHECK));
    }

    @Override
    public void gotoEmptyFamily(boolean isRemoveFamily) {
        // The family route receives the removal flag in a bundle plus the action string no_family.
        Bundle bundle = new Bundle();
        bundle.putBoolean("whenFamilyRemove", isRemoveFamily);
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "familyAction")
                .putExtras(bundle)
                .putString("action", "no_family"));
    }

    @Override
    public void gotoPersonalInfo() {
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "personal_info"));
    }
}
