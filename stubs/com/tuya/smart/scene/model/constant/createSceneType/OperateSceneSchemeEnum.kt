// Stand-in for the vendor scene SDK's ways of editing a scene: normal, or on a device without gateway.
package com.tuya.smart.scene.model.constant.createSceneType

enum class OperateSceneSchemeEnum {
    SCHEMA_NORMAL,
    SCHEME_WITHOUT_GATEWAY
}
