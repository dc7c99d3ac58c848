// Stands in for the vendor smart-home SDK: its device-group plugin (the stand-in has no groups).
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupBean;

public interface ITuyaGroupPlugin {
    ITuyaGroup newGroupInstance(long groupId);

    GroupCache getGroupCacheInstance();

    interface GroupCache {
        GroupBean getGroupBean(long groupId);
    }
}
