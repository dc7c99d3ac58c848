// Stands in for the vendor smart-home SDK's message bean of MQTT protocol 401 (a scene of the home
// enabled, disabled, added, updated or deleted): its data ("type", "ruleId").
package com.tuya.smart.interior.device.confusebean;

import com.alibaba.fastjson.JSONObject;

public class MQ_401_SmartEnableUpdate {
    private final JSONObject smartData;

    public MQ_401_SmartEnableUpdate(JSONObject smartData) { this.smartData = smartData; }

    public JSONObject getSmartData() { return smartData; }
}
