// Stand-in for the vendor scene plug API's request to open a recommendation: by its id (with the
// recommendation itself when the caller has it), or by a device id (the first for that device).
package com.tuya.smart.scene.list.plug.api.recommend.bean

import com.tuya.smart.scene.model.RecommendScene

class RecommendDetailRouter(
    val recommendId: Long? = null,
    devId: String? = null,
    val source: String = "",
    val recommendScene: RecommendScene? = null
) {
    /** The device id the request names (callers build it as devId). */
    val recommendStringId: String? = devId
}
