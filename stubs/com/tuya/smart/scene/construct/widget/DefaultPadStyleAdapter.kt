// Stands in for the scene bundle's tablet style of its editor (absent from the repo): a full screen, no popup.
package com.tuya.smart.scene.construct.widget

import com.tuyasmart.stencil.base.activity.PadStyleAdapter

class DefaultPadStyleAdapter : PadStyleAdapter {
    override fun isPopupStyle(): Boolean = false
}
