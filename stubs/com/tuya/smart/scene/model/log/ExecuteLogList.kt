// Stand-in for the vendor scene SDK's page of scene execution logs.
package com.tuya.smart.scene.model.log

class ExecuteLogList {
    var datas: List<ExecuteLogItem> = emptyList()
    var totalCount: Int = 0
}
