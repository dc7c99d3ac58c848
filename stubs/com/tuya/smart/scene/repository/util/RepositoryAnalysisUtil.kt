// Stands in for the scene bundle repositories' analytics helper: an event goes to the vendor's
// statistics service, when one is registered.
package com.tuya.smart.scene.repository.util

import com.tuya.smart.scene.business.util.AnalysisUtil

object RepositoryAnalysisUtil {
    fun eventMap(eventId: String, params: Map<String, Any?>? = null) = AnalysisUtil.eventMap(eventId, params)
}
