// Stands in for the vendor scene bundle's device extensions (absent from the repo): a device
// action setting data points, and the words of a value condition's operators in their function form.
package com.tuya.smart.scene.business.extensions

import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.model.action.SceneAction

/** An action that sets these data points (dp id -> value) on the device, named after it. */
fun createDpTask(deviceId: String?, executorProperty: Map<String, Any>): SceneAction =
    SceneAction("dpIssue", executorProperty).apply {
        entityId = deviceId
        val device = DeviceUtil.getDevice(deviceId)
        entityName = device?.name
        devIcon = device?.iconUrl
    }

/** A value condition's operator -> its words (valueStatusMap in its function form). */
fun getValueStatusMap(): Map<String, Int> = valueStatusMap
