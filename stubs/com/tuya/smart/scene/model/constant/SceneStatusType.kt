// Stand-in for the vendor scene SDK's scene states (a scene's outOfWork value: 0 works, any other
// value keeps it out of work).
package com.tuya.smart.scene.model.constant

enum class SceneStatusType(val type: Int) {
    SCENE_STATE_NORMAL(0),
    SCENE_STATE_INVALID(1),
    SCENE_STATE_HAS_OFFLINE(2),
    SCENE_STATE_HAS_REMOVED(3)
}
