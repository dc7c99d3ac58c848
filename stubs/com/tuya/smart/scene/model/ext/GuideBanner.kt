// Stand-in for the vendor scene SDK's guide banner of the scene tab: a text and its picture.
package com.tuya.smart.scene.model.ext

data class GuideBanner(var context: String? = null, var iconUrl: String? = null)
