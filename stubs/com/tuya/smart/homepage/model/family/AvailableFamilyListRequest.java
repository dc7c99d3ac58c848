// Stands in for the vendor home bundle's family requests: the homes the user is a member of (the SDK's home
// list) and the current one among them; on an error the failure work runs.
package com.tuya.smart.homepage.model.family;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AvailableFamilyListRequest extends FamilyRequest {
    private final Runnable onFailure;

    public AvailableFamilyListRequest(Runnable onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public void request(FamilyComposeResult result, CountDownLatch latch) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                result.availableFamilies = homeBeans == null ? new ArrayList<>() : homeBeans;
                AbsFamilyService family = MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
                long current = family == null ? 0 : family.getCurrentHomeId();
                for (HomeBean home : result.availableFamilies) if (home.getHomeId() == current) result.currentFamily = home;
                latch.countDown();
            }

            @Override
            public void onError(String errorCode, String error) {
                fail();
                if (onFailure != null) onFailure.run();
                latch.countDown();
            }
        });
    }
}
