// Stands in for the vendor scene bundle's event (absent from the repo): a saved scene's list (by
// scene type) scrolls back to its top; posted on the SDK's event bus.
package com.tuya.smart.scene.business.eventbus

import com.tuya.smart.scene.model.constant.SceneType

class ScrollToTopModel(val sceneType: SceneType)
