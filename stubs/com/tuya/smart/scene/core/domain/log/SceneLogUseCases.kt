// Stand-in for the vendor scene bundle's log use cases: a page of the current home's scene
// executions (of one device when given), the lines of one execution, and its failed lines.
package com.tuya.smart.scene.core.domain.log

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.repository.api.LogRepository
import kotlinx.coroutines.CoroutineDispatcher

data class SceneLogsListParam(
    val startTime: Long,
    val endTime: Long,
    val size: Int,
    val lastId: String? = null,
    val lastRecordTime: Long? = null,
    val deviceId: String? = null
)

data class SceneLogDetailParam(val eventId: String?, val startTime: Long, val endTime: Long)

class SceneLogsListUseCase(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneLogsListParam, ExecuteLogList>(dispatcher) {
    override suspend fun execute(parameters: SceneLogsListParam): ExecuteLogList = with(parameters) {
        if (deviceId == null) logRepository.getExecuteLogAll(RelationUtil.relationId_2, startTime, endTime, size, lastId, lastRecordTime)
        else logRepository.getDeviceLogAll(RelationUtil.relationId_2, deviceId, startTime, endTime, size, lastId, lastRecordTime)
    }
}

class SceneLogDetailListUseCase(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneLogDetailParam, List<ExecuteLogDetail>>(dispatcher) {
    override suspend fun execute(parameters: SceneLogDetailParam): List<ExecuteLogDetail> =
        logRepository.getExecuteLogDetail(RelationUtil.relationId_2, parameters.eventId, parameters.startTime, parameters.endTime, 0)
}

class SceneLogDetailUseCase(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneLogDetailParam, List<ExecuteLogDetail>>(dispatcher) {
    override suspend fun execute(parameters: SceneLogDetailParam): List<ExecuteLogDetail> =
        logRepository.getExecuteLogDetail(RelationUtil.relationId_2, parameters.eventId, parameters.startTime, parameters.endTime, 1)
}
