// Stand-in for the vendor scene bundle's core helpers over a scene: its kind for analytics, and
// the devices its actions and conditions name.
package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType

fun NormalScene.getSceneType(): String =
    if (sceneType() == SceneType.SCENE_TYPE_MANUAL) "manual" else "automation"
