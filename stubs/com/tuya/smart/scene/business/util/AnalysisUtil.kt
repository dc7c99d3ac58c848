// Stands in for the scene bundle's analytics helper (absent from the repo): an event with its
// parameters goes to the vendor's statistics service, when one is registered.
package com.tuya.smart.scene.business.util

import com.tuya.smart.api.MicroContext
import com.tuya.smart.statapi.StatService

object AnalysisUtil {
    fun eventMap(eventId: String, params: Map<String, Any?>?) {
        MicroContext.findServiceByInterface<StatService>(StatService::class.java.name)
            ?.event(eventId, params.orEmpty().mapValues { it.value.toString() })
    }

    fun eventMap(eventId: String, key: String, value: String) = eventMap(eventId, mapOf(key to value))

    fun eventMap(eventId: String) = eventMap(eventId, null)
}
