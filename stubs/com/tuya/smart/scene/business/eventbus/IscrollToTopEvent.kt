// Stands in for the vendor scene bundle's event-bus subscriber contract (absent from the repo) of
// the scene lists that scroll to their top on a ScrollToTopModel.
package com.tuya.smart.scene.business.eventbus

interface IscrollToTopEvent {
    fun onEvent(model: ScrollToTopModel)
}
