// Stands in for the vendor pairing bundle's network API: a product category (a kind of gateway to add).
package com.tuya.smart.activator.network.request.api.bean

data class CategoryLevelThirdBean(val name: String? = null)
