/*
 * Wraps three cloud API calls, one counting how many commands a device group can be sent for a
 * given data point code, and two that save and read device properties. Each method builds an
 * ApiParams with the API name and version, marks the request as needing a logged-in session, adds
 * its arguments as post data and sends it asynchronously. The parsed response arrives on the
 * caller's listener. The methods share no state.
 */
package com.tuya.smart.plugin.tyunigroupcontrolmanager.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.Map;

/**
 * @aciton 群组接口
 */
public class TYUniGroupControlBusiness extends Business {

    /**
     * 群组按状态查询可下发指令数
     */
    private static final String API_GROUP_DP_COUNT =
        "tuya.m.device.group.standard.dp.count";

    /**
     * Uses API version 1.0, unlike the property calls below, which use 2.0.
     */
    public void getGroupDpCountByDpCode(long groupId, String dpCode, Business.ResultListener<Integer> listener){
        ApiParams apiParams = new ApiParams(API_GROUP_DP_COUNT,"1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("groupId", groupId);
        apiParams.putPostData("dpCode", dpCode);
        // Passing Integer.class types the parsed result delivered to the listener as an Integer
        // count.
        asyncRequest(apiParams, Integer.class, listener);
    }

    /**
     * 保存设备相关属性
     */
    private static final String TUYA_SAVE_DEVICE_PROPERTY = "s.m.dev.property.save";

    /**
     * The value is sent as a string whatever the property holds, and bizType and devId pick the
     * record it is saved under.
     */
    public void saveDeviceProperty(int bizType, String devId, String code, String value, Business.ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(TUYA_SAVE_DEVICE_PROPERTY, "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("bizType", bizType);
        apiParams.putPostData("code", code);
        apiParams.putPostData("value", value);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 获取设备相关属性
     */
    private static final String TUYA_DEVICE_PROPERTY_GET = "s.m.dev.property.get";
    /**
     * No property code is sent, so the call is not narrowed to one code.
     */
    public void getDeviceProperty(int bizType, String devId, Business.ResultListener<Map> listener) {
        ApiParams apiParams = new ApiParams(TUYA_DEVICE_PROPERTY_GET, "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("bizType", bizType);
        apiParams.setSessionRequire(true);
        // The response is parsed as a raw Map, so callers read keys and cast values themselves.
        asyncRequest(apiParams, Map.class, listener);
    }
}
