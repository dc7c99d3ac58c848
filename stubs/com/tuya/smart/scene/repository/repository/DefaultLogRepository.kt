// Stand-in for the vendor scene bundle's log repository: the scene SDK's log service, called for the
// home in scope unless one is given.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.repository.api.LogRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DefaultLogRepository(private val sceneService: ISceneService, private val db: SceneDataBase) : LogRepository {

    private suspend fun <T> sdk(call: (IResultCallback<T>) -> Unit): T = suspendCoroutine { cont ->
        call(object : IResultCallback<T> {
            override fun onSuccess(result: T) = cont.resume(result)
            override fun onError(errorCode: String?, errorMessage: String?) =
                cont.resumeWithException(IllegalStateException("$errorCode: $errorMessage"))
        })
    }

    override suspend fun getExecuteLogAll(relationId: Long?, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?): ExecuteLogList =
        sdk { sceneService.logService().getExecuteLogAll(relationId ?: RelationUtil.relationId, startTime, endTime, size, lastId, lastRecordTime, it) }

    override suspend fun getDeviceLogAll(relationId: Long?, deviceId: String, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?): ExecuteLogList =
        sdk { sceneService.logService().getDeviceLogAll(relationId ?: RelationUtil.relationId, deviceId, startTime, endTime, size, lastId, lastRecordTime, it) }

    override suspend fun getExecuteLogDetail(relationId: Long?, eventId: String?, startTime: Long, endTime: Long, returnType: Long): List<ExecuteLogDetail> =
        sdk<MutableList<ExecuteLogDetail>> { sceneService.logService().getExecuteLogDetail(relationId ?: RelationUtil.relationId, eventId, startTime, endTime, returnType, it) }
}
