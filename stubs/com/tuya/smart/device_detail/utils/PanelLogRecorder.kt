// Stands in for the device-detail bundle's panel log recorder (absent from the repo): the page's
// actions, by kind, with their details, kept in memory in order.
package com.tuya.smart.device_detail.utils

class PanelLogRecorder private constructor() {
    val records = mutableListOf<Pair<Int, Map<String, Any>>>()

    fun handleLog(type: Int, info: MutableMap<String, Any>) {
        synchronized(records) { records.add(Pair(type, HashMap(info))) }
    }

    companion object {
        private val instance = PanelLogRecorder()

        @JvmStatic
        fun getInstance(): PanelLogRecorder = instance
    }
}
