// Stand-in for the vendor scene SDK's brand (OEM) shop link of a device product.
package com.tuya.smart.scene.model.ext

data class ProductUrl(var productId: String? = null, var url: String? = null)
