// Stand-in for the vendor scene bundle's core helper: the scene kind as its analytics events name it.
package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.constant.SceneType

fun generateSceneType(sceneType: SceneType): String =
    if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) "auto" else "manual"
