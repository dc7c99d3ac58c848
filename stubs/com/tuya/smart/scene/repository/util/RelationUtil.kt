// Stands in for the scene bundle repositories' relation helper: the home whose scenes they load
// and store (the scene scope's home, as business.util.RelationUtil).
package com.tuya.smart.scene.repository.util

object RelationUtil {
    val relationId: Long
        get() = com.tuya.smart.scene.business.util.RelationUtil.getRelationId()
}
