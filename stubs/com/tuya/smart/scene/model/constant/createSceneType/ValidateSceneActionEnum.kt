// Stand-in for the vendor scene SDK's kinds of change a local scene check covers.
package com.tuya.smart.scene.model.constant.createSceneType

enum class ValidateSceneActionEnum {
    ACTION_CREATE_SCENE,
    ACTION_EDIT_SCENE,
    ACTION_DELETE_SCENE
}
