// Stands in for the vendor scene bundle's pad-layout helper (absent from the repo): the span count
// of a scene grid, from the app's configuration under the given key (StandInStore.sceneSpanCounts;
// two columns when unset), doubled on a pad.
package com.tuya.smart.scene.business.util

import android.content.Context
import com.tuya.smart.standin.StandInStore

object PadSceneUtil {
    @Suppress("UNUSED_PARAMETER")
    fun getSpanCount(isPad: Boolean, context: Context, key: String): Int {
        val count = StandInStore.get().sceneSpanCounts[key] ?: 2
        return if (isPad) count * 2 else count
    }
}
