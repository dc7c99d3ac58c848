// Stands in for the scene bundle's icon helpers of a condition or action row (absent from the repo),
// in the function form some callers use: the cloud icon, else the kind's local icon.
package com.tuya.smart.scene.business.extensions

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition

fun SceneCondition.getCloudIcon(): String? = cloudIcon

fun SceneCondition.getLocalIcon(): Int = localIcon

fun SceneAction.getCloudIcon(): String? = cloudIcon

fun SceneAction.getLocalIcon(): Int = localIcon
