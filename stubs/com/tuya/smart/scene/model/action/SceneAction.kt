// Stand-in for the vendor scene SDK's action model, with the members the compiled code uses.
package com.tuya.smart.scene.model.action

import com.tuya.scene.core.bean.ActionBase

class SceneAction(
    var actionExecutor: String? = null,
    var executorProperty: Map<String, Any?> = emptyMap()
) : java.io.Serializable {
    var id: String? = null
    var entityId: String? = null
    var entityName: String? = null
    var extraProperty: Map<String, Any?>? = null
    var actionDisplayNew: Map<String, List<String>>? = null
    var devIcon: String? = null
    /** The gateway's scene ids of a local action: sid, gid, gwId. */
    var standardSceneInfo: Array<String>? = null

    /** An action made from a rule builder's action takes its executor, entity and properties. */
    constructor(base: ActionBase) : this(base.actionExecutor, base.executorProperty ?: emptyMap()) {
        entityId = base.entityId
    }

    fun containStandardSceneInfo(): Boolean = standardSceneInfo?.size == 3

    /** Set when the action's device was removed from the home. */
    var isDevDelMark: Boolean = false

    /** The product of the device it names, for a recommendation whose device the home lacks. */
    var productId: String? = null
}
