// Stand-in for the vendor scene bundle's service contract (absent from the repo) of the scripted
// panels' scene calls, which PlugSceneRnServiceImpl serves.
package com.tuya.smart.scene.business.service

import android.os.Bundle
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.edit.plug.api.rn.IResultCallback
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList

abstract class PlugSceneRnService : MicroService() {
    abstract fun enableScene(sceneId: String, enable: Boolean, callback: IResultCallback<Boolean>?): PlugSceneResponse<Boolean>

    abstract fun getAutoStatus(relationId: Long, sceneId: String, callback: IResultCallback<NormalScene?>?): PlugSceneResponse<Boolean>

    abstract fun getSceneAndAuto(devId: String, relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?): PlugSceneResponse<Boolean>

    abstract fun getAllSceneAndAuto(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?): PlugSceneResponse<Boolean>

    abstract fun saveSceneAction(bundle: Bundle): PlugSceneResponse<Boolean>

    abstract fun getSceneLog(
        relationId: Long, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?,
        callback: IResultCallback<ExecuteLogList?>?
    ): PlugSceneResponse<Boolean>

    abstract fun getDeviceLog(
        relationId: Long, deviceId: String, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?,
        callback: IResultCallback<ExecuteLogList?>?
    ): PlugSceneResponse<Boolean>

    abstract fun getLogDetail(
        relationId: Long, eventId: String?, startTime: Long, endTime: Long, returnType: Long,
        callback: IResultCallback<MutableList<ExecuteLogDetail>?>?
    ): PlugSceneResponse<Boolean>
}
