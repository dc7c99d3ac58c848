@file:JvmName("TuyaSceneServiceKt")

package com.tordeto.create.domain.scenes

import android.graphics.Color
import com.tuya.smart.home.sdk.bean.scene.SceneBean

/**
 * Scenes without conditions are manual, and only those can be sticky. Colour "FF0000" becomes
 * 0xFFFF0000.
 */
fun SceneBean.toDomain(): TuyaScene =
    TuyaScene(
        id = id,
        name = name,
        isEnabled = isEnabled,
        isManualExecution = conditions == null,
        isStickyOnTop = conditions == null && isStickyOnTop,
        iconCode = coverIcon,
        colorCode = displayColor?.let { Color.parseColor("#$it") },
        actionsCount = actions?.size ?: 0,
        rawData = this
    )
