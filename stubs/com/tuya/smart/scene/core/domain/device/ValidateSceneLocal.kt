// Stands in for the vendor scene bundle's local scene check helpers (absent from the repo): the
// results of one check (actions that passed or failed, devices that answered, gateway scene ids),
// the upload of an action's gateway scene ids, the wait for the devices' answers and the failure
// reasons.
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SendGidSidType
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultItemBean
import com.tuya.smart.scene.repository.api.ExtRepository

enum class ValidateSceneLocalCodeEnum(val type: Int) {
    VALIDATE_RESULT_SUCCESS(0),
    VALIDATE_RESULT_TIMEOUT(1),
    VALIDATE_RESULT_OFFLINE(2)
}

val allSuccessTask = mutableListOf<ValidateSceneResultItemBean>()
val allFailTask = mutableListOf<ValidateSceneResultItemBean>()
/** Devices that answered the command the check sent them. */
val executeDeviceSuccess = mutableListOf<String>()
/** Action -> the kind of upload its gateway scene ids went with (SendGidSidType). */
val gidSidResult = mutableMapOf<SceneAction, Int>()

/** Hands the actions' gateway scene ids to their gateways (added or deleted); each action passes. */
@Suppress("UNUSED_PARAMETER")
fun sendGidSid(type: Int, actions: List<SceneAction>, extRepository: ExtRepository) {
    actions.forEach {
        gidSidResult[it] = type
        if (type == SendGidSidType.ACTION_TYPE_ADD.type || type == SendGidSidType.ACTION_TYPE_DELETE.type) {
            allSuccessTask.add(ValidateSceneResultItemBean(sceneAction = it, isSuccess = true))
        }
    }
}

/** The devices that reported the data points they were sent (online ones report at once). */
fun monitorDeviceDpListener(devIds: List<String?>, extRepository: ExtRepository) {
    devIds.forEach { id ->
        if (id != null && extRepository.getDevice(id)?.isOnline == true && !executeDeviceSuccess.contains(id)) {
            executeDeviceSuccess.add(id)
        }
    }
}

fun transferErrorCode(code: Int): String = when (code) {
    ValidateSceneLocalCodeEnum.VALIDATE_RESULT_TIMEOUT.type -> "timeout"
    ValidateSceneLocalCodeEnum.VALIDATE_RESULT_OFFLINE.type -> "offline"
    else -> "success"
}
