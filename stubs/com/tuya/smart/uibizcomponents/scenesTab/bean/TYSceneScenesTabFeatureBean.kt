// Stands in for the vendor UI kit's feature settings of the scene tab's tab strip.
package com.tuya.smart.uibizcomponents.scenesTab.bean

class TYSceneScenesTabFeatureBean(var iconfontStyle: String? = null, var skinSwitch: Int = 0)
