// Stands in for the mini-app container's group-control plugin: a group as a page sees it.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;
import java.util.Map;

public class GroupInfo {
    public String groupId;
    public String productId;
    public String name;
    public long time;
    public String iconUrl;
    public int type;
    public boolean isShare;
    public Map<String, Object> dps;
    public Map<String, Object> dpCodes;
    public int deviceNum;
    public String localKey;
    public double pv;
    public ProductBean productInfo;
    public Map<String, String> dpName;
    public String localId;
    public String pcc;
    public Object schema;
    public String meshId;
    public String groupKey;
    public List<DeviceInfo> deviceList;
}
