/*
 * A drop-down container that returns the menu data it is given as is, adding or removing no
 * options.
 */
package com.tuya.smart.scene.home.aircraft.tab

import com.tuya.smart.scene.list.plug.api.home.bean.DropdownMenuData
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneDropDownContainer

class DefaultSceneDropDownImpl : ISceneDropDownContainer {
    override fun dropDownOptions(option: DropdownMenuData): DropdownMenuData {
        return option
    }

}
