// Stands in for the vendor scene bundle's theme helper (absent from the repo): the home bundle's
// style service, found by interface in the bundle service table; none is configured here, so the
// scene screens keep their own look. Called in both forms (styleService and getStyleService()).
package com.tuya.smart.scene.business.util

import android.view.View
import com.tuya.smart.api.MicroContext

object HomeThemeUtil {
    /** The home bundle's style service contract, as the scene screens call it. */
    interface StyleService {
        fun applyTheme(view: View?, key: String)

        fun applyTheme(view: View?, key: String, transformer: ColorTransformer)

        fun initSystemBarColor(key: String, color: Int)

        fun initSystemBarColor(key: String, transformer: ColorTransformer)

        /** The same through a holder (which of the view's looks the theme sets) and a transformer (how the theme's value becomes it). */
        fun applyTheme(view: View?, key: String, holder: Any, transformer: Any)
    }

    fun getStyleService(): StyleService? = MicroContext.findServiceByInterface(StyleService::class.java.name)

    val styleService: StyleService?
        @JvmName("styleService") get() = getStyleService()

    /** Turns a themed colour into the one a view shows (the scene screens' transformers). */
    interface ColorTransformer {
        fun transform(color: Int): Int
    }
}
