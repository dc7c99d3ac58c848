// Stand-ins for the vendor scene bundle's theme transformers (absent from the repo), handed to the
// home bundle's style service: the status bar takes the toolbar's colour; the transparent one
// drops the colour's alpha to none.
package com.tuya.smart.scene.home.widget.theme

import com.tuya.smart.scene.business.util.HomeThemeUtil

class SceneStatusBarTransformer : HomeThemeUtil.ColorTransformer {
    override fun transform(color: Int): Int = color or 0xFF000000.toInt()
}

class SceneTransparentTransformer : HomeThemeUtil.ColorTransformer {
    override fun transform(color: Int): Int = color and 0x00FFFFFF
}
