// Stands in for the vendor smart-home SDK: members of homes.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public interface ITuyaHomeMember {
    void queryMemberList(long homeId, ITuyaGetMemberListCallback callback);

    void addMember(MemberWrapperBean bean, ITuyaDataCallback<MemberBean> callback);

    void updateMember(MemberWrapperBean bean, IResultCallback callback);

    void removeMember(long memberId, IResultCallback callback);
}
