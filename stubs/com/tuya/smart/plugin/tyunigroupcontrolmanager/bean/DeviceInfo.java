// Stands in for the mini-app container's group-control plugin: a device as a page sees it.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import java.util.List;
import java.util.Map;

public class DeviceInfo {
    public List<Object> schema;
    public Map<String, Object> dps;
    public long attribute;
    public int capability;
    public Map<String, String> dpName;
    public int ability;
    public String icon;
    public String devId;
    public String verSw;
    public boolean isShare;
    public String bv;
    public String uuid;
    public Map<String, Object> panelConfig;
    public long activeTime;
    public long devAttribute;
    public String pcc;
    public String nodeId;
    public String parentId;
    public String category;
    public Object standSchemaModel;
    public String productId;
    public long bizAttribute;
    public String meshId;
    public String sigmeshId;
    public Map<String, Object> meta;
    public boolean isLocalOnline;
    public Boolean isOnline;
    public Map<String, Object> dpCodes;
    public Map<String, Long> dpsTime;
    public String name;
    public String groupId;
}
