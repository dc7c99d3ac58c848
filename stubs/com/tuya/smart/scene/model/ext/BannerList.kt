// Stand-in for the vendor scene SDK's list of the scene tab's guide banners.
package com.tuya.smart.scene.model.ext

data class BannerList(var list: MutableList<GuideBanner> = mutableListOf())
