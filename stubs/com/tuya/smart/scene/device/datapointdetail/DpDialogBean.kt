// Stands in for the vendor scene bundle's data point dialog model (absent from the repo): the data
// point being set and the dialog page showing its choices or range.
package com.tuya.smart.scene.device.datapointdetail

import com.tuya.smart.uispecs.component.shortcutview.api.ContentViewPagerBean

class DpDialogBean(
    val deviceActionDetailBean: DeviceActionDetailBean,
    val contentViewPagerBean: ContentViewPagerBean
)
