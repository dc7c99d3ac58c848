// Stands in for the vendor theme kit's dynamic resources: the theme's colours by key (StandInStore.themeColors).
package com.tuya.smart.theme.dynamic.resource.core

import com.tuya.smart.standin.StandInStore

object TyThemeRes {
    object DynamicConfig {
        /** The colour the theme gives that key; a key it lacks throws. */
        @JvmStatic
        fun getColor(key: String): Int =
            StandInStore.get().themeColors[key] ?: throw IllegalArgumentException("no theme colour $key")
    }
}
