// Stands in for the vendor pairing bundle's entrance API: what leaving the entrance hands on (whether to
// open the QR scan, the category, product and gateway chosen, and whether it comes from the entrance).
package com.tuya.smart.activator.home.entrance.plug.api.bean

data class ActivatorHomeEntranceQuitBean(
    val openQrScan: Boolean = false,
    val categoryId: String? = null,
    val productId: String? = null,
    val gwId: String? = null,
    val fromEntrance: Boolean = false
)
