// Stand-in for the vendor scene plug API's request to open a device's (or group's) scenes.
package com.tuya.smart.scene.list.plug.api.home.bean

data class DeviceScenesRouter(val deviceId: String?, val groupId: String?)
