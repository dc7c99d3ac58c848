// Stands in for the vendor scene SDK's scene-change events (pushed when a scene of the home is
// added, updated, enabled, disabled or deleted) and their listener.
package com.tuya.smart.scene.api.service

enum class SceneChangeType { SCENE_ADD, SCENE_UPDATE, SCENE_ENABLE, SCENE_DISABLE, SCENE_DELETE }

class SceneChange(val sceneId: String?, val sceneChangeType: SceneChangeType)

interface SceneChangeCallback {
    fun onSceneChange(sceneChange: SceneChange)
}
