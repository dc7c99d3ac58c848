// Stands in for the vendor scene SDK's older scene bean, which wraps the SDK's SceneBean.
package com.tuya.smart.scene.base.bean

import com.tuya.smart.home.sdk.bean.scene.SceneBean
import java.io.Serializable

class SmartSceneBean(@Transient val sceneBean: SceneBean?) : Serializable {
    val id: String? = sceneBean?.id
    val name: String? = sceneBean?.name
}
