// Stand-in for the vendor scene SDK's scene styles: the cover colours (hex digits without '#')
// and the cover icons a scene may take.
package com.tuya.smart.scene.model.edit

class SceneStyle(
    var coverColors: Array<String>? = null,
    var coverIconList: List<String>? = null
)
