/*
 * Maps an SDK SceneBean to TuyaScene. Scenes without conditions are tap-to-run, only those can be
 * favorites, and null actions count as zero.
 */
@file:JvmName("TuyaSceneServiceKt")

package com.tordeto.create.domain.scenes

import android.graphics.Color
import com.tuya.smart.home.sdk.bean.scene.SceneBean

fun SceneBean.toDomain(): TuyaScene =
    TuyaScene(
        id = id,
        name = name,
        isEnabled = isEnabled,
        isTapToRun = conditions == null,
        isFavorite = conditions == null && isStickyOnTop,
        icon = coverIcon,
        color = displayColor?.let { Color.parseColor("#$it") },
        actionCount = actions?.size ?: 0,
        bean = this
    )
