// Stand-in for the vendor scene plug API's drop-down menu of the scene tab: the options offered and
// each one's extras (icon font, picture).
package com.tuya.smart.scene.list.plug.api.home.bean

import com.tuya.smart.scene.model.home.DropdownMenuType

data class DropdownMenuData(
    val options: List<DropdownMenuType>,
    val extra: MutableMap<DropdownMenuType, MutableMap<String, Any>>? = null
)
