// Stand-in for the vendor scene SDK's public shop link of a device product.
package com.tuya.smart.scene.model.ext

data class PublicProductUrl(var productId: String? = null, var url: String? = null)
