// Stands in for the vendor page-container kit's provider config (absent from the repo): the JSON
// config of the provider's node in the page template.
package com.tuya.smart.tydpcore.bean;

import com.alibaba.fastjson.JSONObject;

public class ExtParam {
    private final JSONObject config;

    public ExtParam() { this(null); }

    public ExtParam(JSONObject config) { this.config = config; }

    public JSONObject getConfig() { return config; }
}
