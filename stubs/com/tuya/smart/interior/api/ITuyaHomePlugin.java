// Stands in for the vendor smart-home SDK: its home plugin.
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaHomePatch;
import com.tuya.smart.home.sdk.api.ITuyaRoom;

public interface ITuyaHomePlugin {
    ITuyaHomeDataManager getDataInstance();

    ITuyaHomeManager getHomeManagerInstance();

    ITuyaRoom newRoomInstance(long roomId);

    ITuyaHomeMember getMemberInstance();

    ITuyaHome newHomeInstance(long homeId);

    /** Null where the SDK keeps no patch information for homes (the stand-in keeps none). */
    ITuyaHomePatch newHomePatchInstance(long homeId);
}
