// Stands in for the vendor smart-home SDK's network layer: a cloud API call (name, version, posted data).
package com.tuya.smart.android.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiParams {
    private final String apiName, apiVersion;
    private boolean sessionRequire;
    private final Map<String, Object> postData = new LinkedHashMap<>();

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public String getApiName() { return apiName; }

    public String getApiVersion() { return apiVersion; }

    public boolean isSessionRequire() { return sessionRequire; }

    public void setSessionRequire(boolean sessionRequire) { this.sessionRequire = sessionRequire; }

    public void putPostData(String key, Object value) { postData.put(key, value); }

    public Map<String, Object> getPostData() { return postData; }
}
