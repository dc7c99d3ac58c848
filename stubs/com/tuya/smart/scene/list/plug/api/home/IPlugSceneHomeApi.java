// Stand-in for the vendor scene plug API of the home tab's parts (Java: the bundle reads them as
// properties and its default implements the getters).
package com.tuya.smart.scene.list.plug.api.home;

import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneDropDownContainer;
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabContainer;
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabEmptyContainer;
import com.tuya.smart.scene.list.plug.api.servicehook.PlugSceneResponse;

public interface IPlugSceneHomeApi {
    PlugSceneResponse<ISceneTabContainer> getSceneTabContainer();

    PlugSceneResponse<ISceneDropDownContainer> getSceneDropDownContainer();

    PlugSceneResponse<ISceneTabEmptyContainer> getSceneTabEmptyContainer();
}
