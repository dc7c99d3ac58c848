// Stands in for the vendor home bundle's home-page model: a home's extra info from the family service's cache
// (null without the service or the home).
package com.tuya.smart.homepage.model;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomepageModel extends BaseModel implements IHomepageModel {
    public HomepageModel(Context context, Fragment fragment, Handler handler) {
        super(context, handler);
    }

    @Override
    public FamilyExtraInfoBean getCurrentFamilyExtraInfo(HomeBean homeBean) {
        AbsFamilyService family = MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        return family == null || homeBean == null ? null : family.getHomeExtraCache().get(homeBean.getHomeId());
    }
}
