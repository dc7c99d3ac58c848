// Stand-in for the vendor scene SDK's kinds of gateway scene-id upload (actions added or deleted).
package com.tuya.smart.scene.model.constant

enum class SendGidSidType(val type: Int) {
    ACTION_TYPE_ADD(1),
    ACTION_TYPE_DELETE(2)
}
