// Stands in for the mini-app container's group-control plugin: the calls and events of its spec.
package com.tuya.smart.plugin.tyunigroupcontrolmanager;

import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GetGroupPropertyResponse;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupBean;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupDpDataBean;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupIdListBean;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupInfo;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.SetGroupPropertyBean;

public interface ITYUniGroupControlManagerSpec {
    void getGroupInfo(GroupBean params, ITYUniChannelCallback<TYPluginResult<GroupInfo>> success, ITYUniChannelCallback<TYPluginResult> fail);

    void publishGroupDps(GroupDpDataBean params, ITYUniChannelCallback<TYPluginResult> success, ITYUniChannelCallback<TYPluginResult> fail);

    void getGroupProperty(GroupBean params, ITYUniChannelCallback<TYPluginResult<GetGroupPropertyResponse>> success, ITYUniChannelCallback<TYPluginResult> fail);

    void setGroupProperty(SetGroupPropertyBean params, ITYUniChannelCallback<TYPluginResult> success, ITYUniChannelCallback<TYPluginResult> fail);

    void registerGroupChange(GroupIdListBean params, ITYUniChannelCallback<TYPluginResult> success, ITYUniChannelCallback<TYPluginResult> fail);

    void unRegisterGroupChange(ITYUniChannelCallback<TYPluginResult> success, ITYUniChannelCallback<TYPluginResult> fail);

    void onGroupDpDataChangeEvent(GroupDpDataBean params);

    void onGroupRemovedEvent(GroupBean params);
}
