// Stands in for the scene bundle's icon-style dialog callback (absent): the choice of each page by
// page index.
package com.tuya.smart.scene.construct.extension.iconstyledialog

interface SceneSceneDialogChooseReturnListener {
    fun onChange(map: MutableMap<Int, String>)
}
