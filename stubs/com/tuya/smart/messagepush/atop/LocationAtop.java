// Stands in for the vendor message-push bundle's cloud API: a device's track point and its sport record
// (answered by the SDK stand-in's API table, StandInStore.cloudApis).
package com.tuya.smart.messagepush.atop;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class LocationAtop extends Business {
    public static final String API_ADD_LOCATION = "sport.location.add";
    public static final String API_SPORT_DPS_REPORT = "sport.dps.report";

    public void addLocation(String devId, String productId, String location, Business.ResultListener<String> listener) {
        ApiParams params = new ApiParams(API_ADD_LOCATION, "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("productId", productId);
        params.putPostData("location", location);
        asyncRequest(params, String.class, listener);
    }

    public void sdtSportDpsReport(String devId, String dps, Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(API_SPORT_DPS_REPORT, "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("dps", dps);
        asyncRequest(params, Boolean.class, listener);
    }
}
