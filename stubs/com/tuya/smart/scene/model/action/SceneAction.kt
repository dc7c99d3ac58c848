// Stand-in for the vendor scene SDK's action model, with the members the compiled code uses.
package com.tuya.smart.scene.model.action

class SceneAction(
    var actionExecutor: String? = null,
    var executorProperty: Map<String, Any?> = emptyMap()
) {
    var id: String? = null
    var entityId: String? = null
    var entityName: String? = null
    var extraProperty: Map<String, Any?>? = null
    var actionDisplayNew: Map<String, List<String>>? = null
}
