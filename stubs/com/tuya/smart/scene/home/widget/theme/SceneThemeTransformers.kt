// Stand-ins for the vendor scene bundle's theme transformers (absent from the repo), handed to the
// home bundle's style service: the status bar takes the toolbar's colour; the transparent one
// drops the colour's alpha to none; the scene card's background, text and icon take the theme's
// colour as given.
package com.tuya.smart.scene.home.widget.theme

import com.tuya.smart.scene.business.util.HomeThemeUtil

class SceneStatusBarTransformer : HomeThemeUtil.ColorTransformer {
    override fun transform(color: Int): Int = color or 0xFF000000.toInt()
}

class SceneTransparentTransformer : HomeThemeUtil.ColorTransformer {
    override fun transform(color: Int): Int = color and 0x00FFFFFF
}

class SceneDashboardBgTransformer : HomeThemeUtil.ColorTransformer {
    override fun transform(color: Int): Int = color
}

class SceneDashboardTxColorTransformer : HomeThemeUtil.ColorTransformer {
    override fun transform(color: Int): Int = color
}

class SceneDashboardIconTransformer : HomeThemeUtil.ColorTransformer {
    override fun transform(color: Int): Int = color
}
