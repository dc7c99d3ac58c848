// Stand-in for the vendor scene SDK's options of the scene tab's drop-down menu.
package com.tuya.smart.scene.model.home

enum class DropdownMenuType { SCENE_LOG, SCENE_MANAGER }
