// Stands in for the vendor smart-home SDK: a device group (the stand-in has none).
package com.tuya.smart.sdk.bean;

import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's GroupBean, which carries a group's data, this stub declares no constructor or
 * setter, so nothing in the class gives any field a value.
 */
public class GroupBean {
    private String name, iconUrl;
    private int deviceNum;
    private long id;
    private boolean share;

    /** Whether another account shared the group with the user. */
    public boolean isShare() { return share; }

    public long getId() { return id; }

    public String getName() { return name; }

    public String getIconUrl() { return iconUrl; }

    public int getDeviceNum() { return deviceNum; }

    private String productId, meshId, localId, localKey, pv, groupKey;
    private int groupType;
    private boolean standard;
    private long time;
    private Map<String, Object> dps, dpCodes;
    private Map<String, String> dpName;
    private List<DeviceBean> deviceBeans;

    public String getProductId() { return productId; }

    public String getMeshId() { return meshId; }

    public String getLocalId() { return localId; }

    public String getLocalKey() { return localKey; }

    public String getPv() { return pv; }

    public String getGroupKey() { return groupKey; }

    public int getGroupType() { return groupType; }

    public boolean isStandard() { return standard; }

    public long getTime() { return time; }

    public Map<String, Object> getDps() { return dps; }

    public Map<String, Object> getDpCodes() { return dpCodes; }

    public Map<String, String> getDpName() { return dpName; }

    public List<DeviceBean> getDeviceBeans() { return deviceBeans; }
}
