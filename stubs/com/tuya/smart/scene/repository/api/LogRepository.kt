// Stand-in for the vendor scene bundle's repository of scene execution logs (its contract is absent
// from the repo): a home's executions, those that involved a device, and the lines of one.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList

interface LogRepository {
    suspend fun getExecuteLogAll(relationId: Long? = null, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?): ExecuteLogList

    suspend fun getDeviceLogAll(relationId: Long? = null, deviceId: String, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?): ExecuteLogList

    /** [returnType] 0: every line; 1: the failed ones. */
    suspend fun getExecuteLogDetail(relationId: Long? = null, eventId: String?, startTime: Long, endTime: Long, returnType: Long): List<ExecuteLogDetail>
}
