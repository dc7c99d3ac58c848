// Stand-in for the vendor scene SDK's scene states (absent from the repo): working, a device of it
// offline, a device of it removed, invalid; `type` is the scene's `outOfWork` value where it has one.
package com.tuya.smart.scene.model.constant

enum class SceneStatusType(val type: Int) {
    SCENE_STATE_NORMAL(0),
    SCENE_STATE_INVALID(1),
    SCENE_STATE_HAS_OFFLINE(2),
    SCENE_STATE_HAS_REMOVED(3)
}
