// Stands in for the vendor pairing bundle's auto scan: one row of the scan's menu before it becomes a
// list bean (the tag names the row kind).
package com.tuya.smart.activator.auto.scan.bean

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean

data class AutoScanMenuItemBean(
    val title: String? = null,
    val tag: String? = null,
    val subtitle: String? = null,
    val iconRes: Int? = null,
    val trailingFirstIcon: String? = null,
    val trailingSecondIcon: String? = null,
    val iconFont: String? = null,
    val showWarningIc: Boolean = false,
    val status: Int? = null,
    val titleColor: Int? = null,
    val trailingText: String? = null,
    val helperText: String? = null,
    val leadingIcon: String? = null,
    val searchList: List<TyActivatorScanDeviceBean>? = null,
    val showAnim: Boolean = true
)
