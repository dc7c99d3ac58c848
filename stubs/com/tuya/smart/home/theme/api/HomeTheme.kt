// Stands in for the vendor home theme kit's theme bean (absent from the repo): a skin theme's period,
// background images (one a tab), their dark-mode mask colour and the alphas, as its JSON gives them.
package com.tuya.smart.home.theme.api

class HomeTheme {
    var startTime: String? = null
    var endTime: String? = null
    var darkBackgroundImageMaskColor: String? = null
    var backgroundImages: List<String>? = null
    var tabAlpha: Float = 0f
    var alpha: Float = 0f
}
