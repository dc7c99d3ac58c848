// Stands in for the scene bundle's icon-style dialog pages (absent): a page's kind, title and
// content (the colours or icon addresses offered and the one chosen now).
package com.tuya.smart.scene.construct.extension.iconstyledialog.bean

enum class SceneDialogContentTypeEnum { TYPE_PALETTE, TYPE_CHOOSE_ICON }

class SceneContentViewPagerBean {
    var contentType: SceneDialogContentTypeEnum? = null
    var title: String? = null
    var contentTypeViewBean: Any? = null
}

class SceneContentTypePaletteBean {
    var colors: Array<String>? = null
    var currentObject: String? = null
}

class SceneContentTypeChooseImageBeanScene {
    var imageUris: Array<String>? = null
    var currentObject: String? = null
}
