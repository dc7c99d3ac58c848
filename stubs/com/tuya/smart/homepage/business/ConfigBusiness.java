// Stands in for the vendor home bundle's cloud calls for the home page's configuration and the dp unit formulas
// (answered by the SDK stand-in's API table, StandInStore.cloudApis).
package com.tuya.smart.homepage.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.device.list.api.bean.DpFormula;
import com.tuya.smart.homepage.bean.ConfigBean;

import java.util.ArrayList;

public class ConfigBusiness extends Business {
    public void getConfig(ResultListener<ConfigBean> listener) {
        ApiParams params = new ApiParams("tuya.m.home.config.get", "1.0");
        params.setSessionRequire(true);
        asyncRequest(params, ConfigBean.class, listener);
    }

    public void getDpTransformMap(ResultListener<ArrayList<DpFormula>> listener) {
        ApiParams params = new ApiParams("tuya.m.home.dp.formula.get", "1.0");
        params.setSessionRequire(true);
        asyncArrayList(params, DpFormula.class, listener);
    }
}
