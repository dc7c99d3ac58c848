// Stands in for the vendor scene SDK's wireless-switch info of a local Zigbee scene event.
package com.tuya.smart.scene.model.device

class WirelessSwitchBean(val isComplex: Boolean, val standardSceneInfos: List<StandardSceneInfo>)
