// Stands in for the vendor scene bundle's analytics helper of a delay action: its length in seconds
// (as the event value, text).
package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.action.SceneAction

fun SceneAction.getDelayTime(): String {
    val minutes = executorProperty["minutes"]?.toString()?.toIntOrNull() ?: 0
    val seconds = executorProperty["seconds"]?.toString()?.toIntOrNull() ?: 0
    return (minutes * 60 + seconds).toString()
}
