// Stands in for the vendor scene SDK's service: the home's scenes (base), helpers over scene data
// (ext), the scene-change events (execute) and the execution logs (log). The implementation over
// the SDK stand-in's state is com.tuya.smart.standin.SceneSdk.
package com.tuya.smart.scene.api

import com.tuya.smart.scene.api.service.SceneChangeCallback
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList

interface ISceneService {
    fun baseService(): ISceneBaseService

    fun extService(): ISceneExtService

    fun executeService(): ISceneExecuteService

    fun logService(): ISceneLogService
}

interface ISceneBaseService {
    fun getSimpleSceneAll(relationId: Long, callback: IResultCallback<in MutableList<NormalScene>>)

    fun getSceneALlMemberCache(relationId: Long, callback: IResultCallback<in MutableList<NormalScene>>)

    fun getSceneDetail(relationId: Long, sceneId: String?, callback: IResultCallback<in NormalScene>)

    fun saveScene(relationId: Long, sceneData: NormalScene, callback: IResultCallback<in NormalScene>)

    fun modifyScene(needCleanGidSid: Boolean?, sceneId: String?, sceneData: NormalScene, callback: IResultCallback<in NormalScene>)

    fun enableAutomation(sceneId: String, callback: IResultCallback<in Boolean>)

    fun disableAutomation(sceneId: String, callback: IResultCallback<in Boolean>)

    fun deleteScene(relationId: Long, sceneId: String, callback: IResultCallback<in Boolean>)

    fun sortSceneList(relationId: Long, sceneIds: List<String>, callback: IResultCallback<in Boolean>)

    fun getCountLimit(relationId: Long, callback: IResultCallback<in CountLimit>)
}

interface ISceneExtService {
    fun groupHasDevice(action: SceneAction, deviceId: String): Boolean

    fun getSceneStyle(callback: IResultCallback<in SceneStyle>)
}

interface ISceneExecuteService {
    fun registerDeviceMqttListener(callback: SceneChangeCallback)

    fun unRegisterDeviceMqttListener()
}

interface ISceneLogService {
    fun getExecuteLogAll(relationId: Long, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?,
                         callback: IResultCallback<in ExecuteLogList>)

    fun getDeviceLogAll(relationId: Long, deviceId: String, startTime: Long, endTime: Long, size: Int, lastId: String?,
                        lastRecordTime: Long?, callback: IResultCallback<in ExecuteLogList>)

    fun getExecuteLogDetail(relationId: Long, eventId: String?, startTime: Long, endTime: Long, returnType: Long,
                            callback: IResultCallback<in MutableList<ExecuteLogDetail>>)
}
