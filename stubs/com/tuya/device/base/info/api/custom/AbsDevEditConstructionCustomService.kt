// Stands in for the device-edit bundle's custom-construction service (absent from the repo): a host
// app's say on which items of the device edit page may be edited; found by interface (none is
// configured in standin/Bundles, so the page's defaults hold).
package com.tuya.device.base.info.api.custom

import com.tuya.smart.api.service.MicroService

abstract class AbsDevEditConstructionCustomService : MicroService() {
    abstract val isSupportEditPosition: Boolean
    abstract val isSupportEditIcon: Boolean
}
