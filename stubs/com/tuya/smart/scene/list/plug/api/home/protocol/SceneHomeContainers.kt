// Stand-in for the vendor scene plug API's home tab parts: which tabs show (scene kind to its
// settings), the drop-down menu's options and the empty lists' pictures.
package com.tuya.smart.scene.list.plug.api.home.protocol

import com.tuya.smart.scene.list.plug.api.home.bean.DropdownMenuData
import com.tuya.smart.scene.model.constant.SceneType

interface ISceneTabContainer {
    fun homeTabs(map: Map<SceneType, Map<String, Any?>>): Map<SceneType, Map<String, Any>>?
}

interface ISceneDropDownContainer {
    fun dropDownOptions(option: DropdownMenuData): DropdownMenuData
}

interface ISceneTabEmptyContainer {
    fun tabEmptyImageRes(mapSource: Map<SceneType, Map<String, Any?>>): Map<SceneType, Map<String, Any>>?
}
