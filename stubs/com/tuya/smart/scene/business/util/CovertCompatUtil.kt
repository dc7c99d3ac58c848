// Stands in for the scene bundle's converter (absent from the repo) from its scene model to the SDK's SceneBean.
package com.tuya.smart.scene.business.util

import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.scene.model.NormalScene

object CovertCompatUtil {
    fun normalSceneToSceneBean(scene: NormalScene?, withActions: Boolean): SceneBean? = scene?.let {
        SceneBean(it.id, it.name, it.isEnabled, it.conditions.orEmpty(), it.isStickyOnTop, it.coverIcon,
            it.displayColor, if (withActions) it.actions.orEmpty() else emptyList<Any>())
    }
}
