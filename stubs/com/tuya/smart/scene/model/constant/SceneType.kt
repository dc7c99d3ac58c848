// Stand-in for the vendor scene SDK's scene kinds: tap-to-run (no conditions) and automation.
package com.tuya.smart.scene.model.constant

enum class SceneType(val type: Int) {
    SCENE_TYPE_MANUAL(0),
    SCENE_TYPE_AUTOMATION(1);

    companion object {
        fun getByValue(type: Int): SceneType? = values().firstOrNull { it.type == type }
    }
}
