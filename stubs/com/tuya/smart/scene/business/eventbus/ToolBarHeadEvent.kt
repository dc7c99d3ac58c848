// Stands in for the vendor scene bundle's subscriber contract (absent from the repo) of
// ToolBarHeadModel.
package com.tuya.smart.scene.business.eventbus

interface ToolBarHeadEvent {
    fun onEvent(event: ToolBarHeadModel)
}
